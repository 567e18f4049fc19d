// Image player shared by the near-ocean pages: setData hands the list, ShowMore plays, stop_image stops.
var wave_val = "wave_val";
var images = [], index = 0, timer = null, timeInterval = 800;

// data: the list as a JSON string (or already parsed), each entry {url, data_time, title, ...}
function setData(data) {
    var list = typeof data === "string" ? JSON.parse(data) : data;
    if (list && !Array.isArray(list)) list = list.data || list.list || [];
    images = list || [];
    index = images.length > 0 ? images.length - 1 : 0;
    show();
}

function show() {
    if (images.length === 0) return;
    var item = images[index];
    var url = item.url || "";
    if (url.charAt(0) === "/") url = "file://" + url;
    document.getElementById("img").src = url;
    var text = (item.title || "") + " " + (item.data_time || "");
    document.getElementById("title").textContent = text;
    if (window.jsInterface && window.jsInterface.getHtmlData) window.jsInterface.getHtmlData(text);
}

function nextImg() {
    if (images.length === 0) return;
    index = (index + 1) % images.length;
    show();
}

function preImg() {
    if (images.length === 0) return;
    index = (index - 1 + images.length) % images.length;
    show();
}

function ShowMore(mode) {
    stop_image();
    var step = function () {
        nextImg();
        timer = setTimeout(step, timeInterval);
    };
    timer = setTimeout(step, timeInterval);
}

function stop_image() {
    if (timer !== null) clearTimeout(timer);
    timer = null;
}
