#!/usr/bin/env bash
# Android build steps Maven has no plug-in for (run in generate-sources):
#  1. unzip each AAR named in target/aar/{main,test}.list and put its classes into target/(test-)classes;
#  2. link src/main/res with the AARs' res through Debian's aapt, writing the app R, one R per AAR package
#     and the resources.ap_ that Robolectric reads (com/android/tools/test_config.properties);
#  3. copy src/main/java less the files in tools/left-out.txt into target/src-main, the folder the compilers read.
set -euo pipefail
base=$1; target=$2; pkg=$3
fw=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f "$fw" ]; then
  bash "$base/tools/install-deps.sh"
fi
aar=$target/aar
mkdir -p "$aar/main" "$aar/test" "$target/aar-classes" "$target/test-classes" "$aar/res"

unpack() { # list, dir, classes
  local list=$1 dir=$2 classes=$3
  [ -f "$list" ] || return 0
  tr ':' '\n' < "$list" | while read -r f || [ -n "$f" ]; do
    [ -n "$f" ] || continue
    local name; name=$(basename "$f" .aar)
    local d=$dir/$name
    if [ ! -f "$d/.done" ]; then
      rm -rf "$d"; mkdir -p "$d"
      unzip -q -o "$f" classes.jar 'libs/*.jar' 'res/*' R.txt AndroidManifest.xml -d "$d" 2>/dev/null || true
      touch "$d/.done"
    fi
    if [ ! -f "$d/.copied" ] || [ ! -f "$classes/.aar-stamp" ]; then
      [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$classes"
      for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$classes"; done
      touch "$d/.copied"
    fi
  done
}
unpack "$aar/main.list" "$aar/main" "$target/aar-classes"
[ -d "$target/aar-classes/com/scwang" ] && python3 "$base/tools/jetify.py" "$target/aar-classes/com/scwang"
# target/classes starts from the AAR classes alone, so no class compiled earlier stands in for a source left out now
rm -rf "$target/classes"; cp -a "$target/aar-classes" "$target/classes"
unpack "$aar/test.list" "$aar/test" "$target/test-classes"
touch "$target/aar-classes/.aar-stamp" "$target/test-classes/.aar-stamp"

# Sources: src/main/java less the left-out files (a line is a path or a folder under src/main/java).
src=$target/src-main
rm -rf "$src"; mkdir -p "$src"
( cd "$base/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' ) > "$target/all-sources.txt"
grep -v '^\s*#' "$base/tools/left-out.txt" | sed 's/\s*#.*//; s|/*$||' | grep -v '^\s*$' > "$target/left-out.clean" || true
awk 'FILENAME == ARGV[1] { out[$0]=1; next }
     { p=$0; keep=1; while (p != "") { if (p in out) { keep=0; break }
         if (index(p, "/") == 0) break; sub(/\/[^\/]*$/, "", p) } if (keep) print }' \
  "$target/left-out.clean" "$target/all-sources.txt" > "$target/in-sources.txt"
( cd "$base/src/main/java" && tar -cf - -T "$target/in-sources.txt" ) | tar -xf - -C "$src"
# stubs/java likewise, less the left-out entries that start with stubs/java/
stubs=$target/stubs-main
rm -rf "$stubs"; mkdir -p "$stubs"
( cd "$base/stubs/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./|stubs/java/|' ) > "$target/all-stubs.txt"
awk 'FILENAME == ARGV[1] { out[$0]=1; next }
     { p=$0; keep=1; while (p != "") { if (p in out) { keep=0; break }
         if (index(p, "/") == 0) break; sub(/\/[^\/]*$/, "", p) } if (keep) print substr($0, 12) }' \
  "$target/left-out.clean" "$target/all-stubs.txt" > "$target/in-stubs.txt"
( cd "$base/stubs/java" && tar -cf - -T "$target/in-stubs.txt" ) | tar -xf - -C "$stubs"

# Resources
stamp=$target/aapt/.stamp
mkdir -p "$target/aapt" "$target/generated-sources/r" "$target/generated-test-resources/com/android/tools"
newest=$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" "$aar/main.list" "$base/tools" -newer "$stamp" 2>/dev/null | head -1 || true)
if [ -f "$stamp" ] && [ -z "$newest" ]; then exit 0; fi
fwattrs=$target/aapt/framework-attrs.txt
[ -f "$fwattrs" ] || aapt dump resources "$fw" | sed -n 's/.*spec resource 0x01010[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\).*/\1/p' | sort -u > "$fwattrs"
resargs=()
rm -rf "$aar/res"; mkdir -p "$aar/res"
for d in "$aar"/main/*/; do
  [ -d "$d/res" ] || continue
  name=$(basename "$d"); r=$aar/res/$name
  cp -r "$d/res" "$r"
  python3 "$base/tools/aapt1-res.py" "$r" "$fwattrs"
  resargs+=(-S "$r")
done
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${resargs[@]}" -I "$fw" \
  -J "$target/generated-sources/r" --output-text-symbols "$target/aapt" -F "$target/aapt/resources.ap_"
for d in "$aar"/main/*/; do
  [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ] || continue
  lp=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$lp" ] && [ "$lp" != "$pkg" ] || continue
  out=$target/generated-sources/r/${lp//.//}/R.java
  [ -f "$out" ] && continue
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$lp" -f "$base/tools/lib-r.awk" "$target/aapt/R.txt" "$d/R.txt" > "$out"
done
cat > "$target/generated-test-resources/com/android/tools/test_config.properties" <<EOP
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/aapt/resources.ap_
android_custom_package=$pkg
EOP
touch "$stamp"
