#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unzips the AndroidX and Material AARs (classes onto the
# class paths, resources beside the app's), compiles all resources with Debian's aapt v1 into
# target/resources.ap_ with one R class per library package, and writes Robolectric's
# test_config.properties. The app's own R is the checked-in src/main/java/.../R.java.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
GEN=$T/generated-sources/r
rm -rf "$T/aar/x" "$T/res" "$GEN"
mkdir -p "$T/aar/x" "$T/classes" "$T/test-classes/com/android/tools" "$GEN"

# unpack AAR CLASSDIR: its classes.jar and libs/*.jar go into CLASSDIR, the rest stays in aar/x.
unpack() {
  local d=$T/aar/x/$(basename "$1" .aar)
  unzip -qo "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$2"
  done
  true
}
for a in "$T"/aar/main/*.aar; do unpack "$a" "$T/classes"; done
for a in "$T"/aar/test/*.aar; do unpack "$a" "$T/test-classes"; done

# The app's res, with res/navigation/X.xml moved to xml/X.xml and named again as navigation/X,
# since aapt v1 has no navigation type. R.java gives xml ids up to 0x7f160002.
cp -r src/main/res "$T/res"
n=3
{
  echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  for f in "$T"/res/navigation/*.xml; do
    [ -f "$f" ] || continue
    name=$(basename "$f" .xml)
    mv "$f" "$T/res/xml/$name.xml"
    printf '<item type="navigation" name="%s">@xml/%s</item>\n' "$name" "$name"
    printf '<public type="xml" name="%s" id="0x7f16%04x"/>\n' "$name" "$n"
    n=$((n + 1))
  done
  echo '</resources>'
} > "$T/res/values/navigation_items.xml"
rmdir "$T/res/navigation" 2>/dev/null || true

# Library res written for aapt2, made readable for aapt v1.
resdirs=(-S "$T/res")
packages=()
for d in "$T"/aar/x/*/; do
  if [ -s "$d/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
  [ -d "$d/res" ] || continue
  find "$d/res" -name '*.xml' -path '*/values*' -exec perl -pi -e '
    s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
    s/(<attr\s+name="android:[^"]*")\s+format="[^"]*"/$1/g;
    s/<attr\s+format="[^"]*"\s+(name="android:[^"]*")/<attr $1/g;' {} +
  find "$d/res" -name '*.xml' -path '*/layout*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
  resdirs+=(-S "$d/res")
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  "${resdirs[@]}" -J "$GEN" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -F "$T/resources.ap_"
rm -f "$GEN/id/my/atoz/mystore/R.java"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=id.my.atoz.mystore
PROPS
