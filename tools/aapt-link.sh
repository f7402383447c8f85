#!/bin/bash
# aapt-link.sh SRC_MAIN TARGET: links SRC_MAIN/res and every AAR's res (TARGET/aar-files) with Debian's aapt into
# TARGET/aapt/resources.ap_, writes R.java for the app and each AAR package to TARGET/generated-sources/aapt, and the
# Robolectric test_config.properties to TARGET/aapt/robolectric-config.
set -euo pipefail
src=$(cd "$1" && pwd); target=$(cd "$2" && pwd)
work=$target/aapt; gen=$target/generated-sources/aapt
rm -rf "$work" "$gen"; mkdir -p "$work/aars" "$work/res" "$work/assets" "$work/robolectric-config" "$gen"

# aapt2-only constructs rewritten for aapt (line numbers unchanged)
fix_res() {
  find "$1" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's/<id name=/<item type="id" name=/g' \
    -e 's/(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"/\1/g' \
    -e 's/<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")/<attr \1/g' {} +
  find "$1" -path '*/layout*/*.xml' -exec sed -i -E 's/"@id\//"@+id\//g' {} +
}

cp -r "$src/res" "$work/res/app"; fix_res "$work/res/app"
[ -d "$src/assets" ] && cp -r "$src/assets/." "$work/assets/"
resargs=(-S "$work/res/app"); pkgs=()
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar); d=$work/aars/$name
  mkdir -p "$d"; unzip -q -o "$aar" 'res/*' 'assets/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$work/assets/"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    fix_res "$d/res"; resargs+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)

aapt package -f -m --auto-add-overlay -M "$src/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk "${resargs[@]}" -A "$work/assets" \
  -J "$gen" --extra-packages "$extra" -F "$work/resources.ap_"

# the javadoc makes the R files five times larger
find "$gen" -name R.java -exec perl -0pi -e 's#/\*\*.*?\*/\s*##gs' {} +

mkdir -p "$work/robolectric-config/com/android/tools"
cat > "$work/robolectric-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$src/AndroidManifest.xml
android_resource_apk=$work/resources.ap_
android_custom_package=art.splashy.splashy
PROPS
