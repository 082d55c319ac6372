#!/usr/bin/env bash
# Run by Maven. Two steps:
#   unpack-aars AAPT2 TARGET          (libs modules) unpack each copied AAR, aapt2-compile its res,
#                                     list the library packages
#   link AAPT2 FRAMEWORK_APK MANIFEST RES TARGET TEST_CLASSES TEST_AARS RES_FLAT... (app)
#                                     compile the app's res, write the test manifest, link everything,
#                                     write R.java and Robolectric's test_config.properties
set -euo pipefail
step=$1; shift

unpack_one() {  # AAR OUT AAPT2 FLAT
  local aar=$1 out=$2 aapt2=$3 flat=$4 name
  name=$(basename "$out")
  [ -f "$out/.done" ] && return 0
  rm -rf "$out"; mkdir -p "$out"
  (cd "$out" && unzip -qo "$aar")
  # Kotlin module files of several AARs share a name (core_release) and the libs modules merge all
  # classes into one folder: name each after its AAR, so that every library's top-level functions stay visible
  [ -f "$out/classes.jar" ] && python3 - "$out/classes.jar" "$name" <<'PY'
import os, sys, zipfile
jar, name = sys.argv[1:]
with zipfile.ZipFile(jar) as src, zipfile.ZipFile(jar + '.tmp', 'w', zipfile.ZIP_DEFLATED) as dst:
    for i in src.infolist():
        data = src.read(i)
        if i.filename.endswith('.kotlin_module'):
            i.filename = 'META-INF/%s-%s' % (name, os.path.basename(i.filename))
        dst.writestr(i, data)
os.replace(jar + '.tmp', jar)
PY
  if [ -d "$out/res" ]; then
    # Debian's framework is API 29: drop what names newer framework resources (v31+ folders,
    # macros, android:lStar)
    find "$out/res" -maxdepth 1 -type d -regex '.*-v\(3[1-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
    find "$out/res" -name '*.xml' -path '*values*' -exec sed -i -e '/<attr name="android:lStar"\/>/d' {} +
    grep -rlq '<macro ' "$out/res" && python3 - "$out/res" <<'PY'
import pathlib, re, sys  # aapt2 2.19 predates <macro>: put each macro's value in its place
files = list(pathlib.Path(sys.argv[1]).rglob('*.xml'))
macros = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', ''.join(f.read_text() for f in files)))
sub = lambda s: re.sub(r'@macro/([\w.]+)', lambda m: sub(macros[m.group(1)]), s)
for f in files:
    t = f.read_text()
    if '@macro/' in t or '<macro ' in t:
        f.write_text(sub(re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)))
PY
    "$aapt2" compile --dir "$out/res" -o "$flat/$name.zip"
  fi
  touch "$out/.done"
}
export -f unpack_one

case "$step" in
unpack-aars)
  aapt2=$1; target=$2
  files=$target/aar-files aars=$target/aars flat=$target/res-flat
  mkdir -p "$aars" "$flat"
  list=$(ls "$files" 2>/dev/null | sort || true)
  if [ "$list" != "$(cat "$aars/.list" 2>/dev/null || true)" ]; then
    rm -rf "$aars" "$flat" "$target/classes"; mkdir -p "$aars" "$flat"
    printf '%s' "$list" > "$aars/.list"
  fi
  for f in $list; do printf '%s\0%s\0' "$files/$f" "$aars/${f%.aar}"; done |
    xargs -0 -n 2 -P "$(nproc)" bash -c 'unpack_one "$0" "$1" '"$aapt2 $flat"
  : > "$flat/packages.txt"
  for d in "$aars"/*/; do
    if [ -d "$d/res" ] || [ -s "$d/R.txt" ]; then
      sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1 >> "$flat/packages.txt"
    fi
  done
  rm -rf "$files"
  ;;
link)
  aapt2=$1 framework=$2 manifest=$3 res=$4 target=$5 testclasses=$6 testaars=$7; shift 7
  mkdir -p "$target/res-flat" "$target/generated-sources/r" "$target/test-manifest" "$testclasses/com/android/tools"
  rm -f "$target/res-flat/app.zip"
  "$aapt2" compile --dir "$res" -o "$target/res-flat/app.zip"
  java "$(dirname "$0")/MergeManifest.java" "$manifest" "$target/test-manifest/AndroidManifest.xml" "$testaars"/*/AndroidManifest.xml
  overlays=() pkgs=()
  for d in "$@"; do
    for z in "$d"/*.zip; do [ -e "$z" ] && overlays+=(-R "$z"); done
    [ -f "$d/packages.txt" ] && pkgs+=($(cat "$d/packages.txt"))
  done
  extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
  rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
  "$aapt2" link -I "$framework" --manifest "$target/test-manifest/AndroidManifest.xml" --auto-add-overlay \
    "${overlays[@]}" -R "$target/res-flat/app.zip" --stable-ids "$(dirname "$manifest")/stable-ids.txt" \
    --extra-packages "$extra" --java "$target/generated-sources/r" --output-text-symbols "$target/R.txt" \
    --min-sdk-version 26 --target-sdk-version 34 -o "$target/resources.ap_"
  # The styleables lost android:lStar with the framework's API 29: the libraries that read it (from
  # API 31) read the styleable's own lStar attribute in its place
  find "$target/generated-sources/r" -name R.java -exec sed -i -E \
    's/^( *public static final int (\w+)_lStar=([0-9]+);)$/\1\n    public static final int \2_android_lStar=\3;/' {} +
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
  cat > "$testclasses/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$target/test-manifest/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$pkg
PROPS
  ;;
*) echo "unknown step $step" >&2; exit 2 ;;
esac
