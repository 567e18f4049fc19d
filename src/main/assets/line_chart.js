// Line chart shared by the fishery chart pages: each page sets unit and stroke, then loads this.
var points = [], yMin = 0, yMax = 1, labels = [], selected = -1;
var W = 400, H = 220, L = 34, R = 8, T = 10, B = 26;

// A point is a number, [x, y] or {x: .., y: ..}; only its value is drawn, its x is its label.
function toPoint(p, i) {
    if (p === null || p === undefined) return {x: String(i), y: NaN};
    if (typeof p === "number" || typeof p === "string") return {x: String(i), y: parseFloat(p)};
    if (Array.isArray(p)) return {x: String(p[0]), y: parseFloat(p[1])};
    return {x: String(p.x), y: parseFloat(p.y)};
}

function setData(data, yScale, dateText) {
    points = [];
    var list = data || [];
    // a list of series ([[..],[..]]) draws its first one
    if (list.length > 0 && Array.isArray(list[0]) && list[0].length !== 2) list = list[0];
    for (var i = 0; i < list.length; i++) points.push(toPoint(list[i], i));
    var ys = points.map(function (p) { return p.y; }).filter(function (v) { return !isNaN(v); });
    if (yScale && yScale.length >= 2 && !isNaN(parseFloat(yScale[0]))) {
        yMin = parseFloat(yScale[0]); yMax = parseFloat(yScale[yScale.length - 1]);
    } else if (ys.length > 0) {
        yMin = Math.min.apply(null, ys); yMax = Math.max.apply(null, ys);
    }
    if (yMax <= yMin) yMax = yMin + 1;
    labels = dateText || [];
    for (var a = 3; a < arguments.length; a++) {
        if (typeof arguments[a] === "string") unit = arguments[a];
    }
    draw();
}

function px(i) { return L + (points.length > 1 ? i * (W - L - R) / (points.length - 1) : 0); }
function py(v) { return T + (yMax - v) * (H - T - B) / (yMax - yMin); }

function draw() {
    var svg = document.getElementById("chart"), s = "";
    s += '<line x1="' + L + '" y1="' + T + '" x2="' + L + '" y2="' + (H - B) + '" stroke="#9e9e9e"/>';
    s += '<line x1="' + L + '" y1="' + (H - B) + '" x2="' + (W - R) + '" y2="' + (H - B) + '" stroke="#9e9e9e"/>';
    s += '<text x="2" y="' + (T + 8) + '" font-size="10" fill="#424242">' + yMax + '</text>';
    s += '<text x="2" y="' + (H - B) + '" font-size="10" fill="#424242">' + yMin + '</text>';
    var path = "";
    for (var i = 0; i < points.length; i++) {
        if (isNaN(points[i].y)) continue;
        path += (path ? " L " : "M ") + px(i).toFixed(1) + " " + py(points[i].y).toFixed(1);
        if (labels.indexOf(points[i].x) >= 0) {
            s += '<text x="' + px(i).toFixed(1) + '" y="' + (H - 8) + '" font-size="9" fill="#424242">' + points[i].x + '</text>';
        }
    }
    s += '<path d="' + path + '" fill="none" stroke="' + stroke + '" stroke-width="2"/>';
    if (selected >= 0 && selected < points.length && !isNaN(points[selected].y)) {
        s += '<circle cx="' + px(selected).toFixed(1) + '" cy="' + py(points[selected].y).toFixed(1) + '" r="5" fill="#d32f2f"/>';
    }
    svg.innerHTML = s;
}

// Marks the point whose label is date (else the first point with this value) and shows both.
function transbydata(date, value) {
    selected = -1;
    for (var i = 0; i < points.length; i++) {
        if (points[i].x === String(date)) { selected = i; break; }
    }
    if (selected < 0) {
        for (var j = 0; j < points.length; j++) {
            if (points[j].y === parseFloat(value)) { selected = j; break; }
        }
    }
    document.getElementById("info").textContent = date + "  " + value + (unit ? " " + unit : "");
    draw();
}
