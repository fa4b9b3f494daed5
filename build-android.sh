#!/usr/bin/env bash
# Unpacks the AAR dependencies' classes, makes R with Debian's aapt from the app's and the AARs'
# resources, and writes the file Robolectric reads to find the manifest and resources.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/gen-r
res_args=(); packages=()
for kind in main test; do
  out=$T/classes; [ $kind = test ] && out=$T/test-classes
  for aar in $T/aar/$kind/*.aar; do
    [ -e "$aar" ] || continue
    dir=$T/aar/unpacked/$(basename "$aar" .aar)
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -d "$out" -x 'META-INF/*'
    done
    if [ $kind = main ] && [ -d "$dir/res" ]; then
      res_args+=(-S "$dir/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I $FRAMEWORK --extra-packages "$(IFS=:; echo "${packages[*]}")" -J $T/gen-r -F $T/resources.ap_
find $T/gen-r -name R.java > $T/r-sources.txt
javac -nowarn -d $T/classes @$T/r-sources.txt
root=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/$T/resources.ap_
android_custom_package=teen.card.game
PROPS
