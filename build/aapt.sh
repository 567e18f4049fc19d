#!/usr/bin/env bash
# Compiles src/main/res (+ the AARs' res) and src/main/assets into one resource APK with Debian's aapt,
# generates R for the app's four R packages and for each AAR, and tells Robolectric where they are.
set -euo pipefail
FRAMEWORK=${1:-/usr/share/android-framework-res/framework-res.apk}
T=${2:-target}
mkdir -p "$T" && T=$(cd "$T" && pwd)
mkdir -p $T/generated-sources/r $T/test-classes/com/android/tools $T/classes
# each AAR: res/ and manifest to target/aars/NAME, its classes (classes.jar, libs/*.jar) into target/classes
python3 - "$T" <<'PY'
import sys, os, zipfile, io
t = sys.argv[1]
for f in sorted(os.listdir(t + '/aar-files')):
    if not f.endswith('.aar'):
        continue
    d = os.path.join(t, 'aars', f[:-4])
    stamp = d + '/.done'
    if os.path.exists(stamp):
        continue
    with zipfile.ZipFile(os.path.join(t, 'aar-files', f)) as z:
        for n in z.namelist():
            if n.startswith('res/') or n == 'AndroidManifest.xml':
                z.extract(n, d)
            elif n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                with zipfile.ZipFile(io.BytesIO(z.read(n))) as j:
                    for c in j.namelist():
                        if not c.startswith('META-INF/') and not c.endswith('/'):
                            j.extract(c, t + '/classes')
    os.makedirs(d, exist_ok=True)
    open(stamp, 'w').close()
PY
mkdir -p $T/aapt
args=()
pkgs=gov.cynenex.trfinapplication:com.draranix.base:tw.dratavia.floatbt
for d in $T/aars/*/; do
  n=$(basename "$d")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" 2>/dev/null | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
  [ -d "$d/res" ] || continue
  [ -f $T/aapt/$n.zip ] || aapt2 compile --dir "$d/res" -o $T/aapt/$n.zip
  args+=($T/aapt/$n.zip)
done
rm -f $T/aapt/app.zip
aapt2 compile --dir src/main/res -o $T/aapt/app.zip
aapt2 link -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml --auto-add-overlay "${args[@]}" -R $T/aapt/app.zip \
  -A src/main/assets --extra-packages "$pkgs" --java $T/generated-sources/r -o $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=gov.cynenex.trfinapp
P
# aapt2 writes non-ASCII entry names (e.g. assets/衝浪玩家.json) without the zip UTF-8 flag, and
# Robolectric's asset manager then can't open them: rewrite the apk with the flag set.
python3 - "$T/resources.ap_" <<'PY'
import sys, zipfile, shutil
src = sys.argv[1]; tmp = src + '.tmp'
with zipfile.ZipFile(src) as zin:
    if all(i.filename.isascii() or i.flag_bits & 0x800 for i in zin.infolist()):
        sys.exit(0)
    with zipfile.ZipFile(tmp, 'w') as zout:
        for info in zin.infolist():
            name = info.filename
            if not info.flag_bits & 0x800:
                try:
                    name = name.encode('cp437').decode('utf-8')
                except UnicodeError:
                    pass
            entry = zipfile.ZipInfo(name, date_time=info.date_time)
            entry.compress_type = info.compress_type
            entry.external_attr = info.external_attr
            zout.writestr(entry, zin.read(info))
shutil.move(tmp, src)
PY
