#!/bin/sh
# Puts the classes of the AARs in target/aar on the class path, links their resources and the app's
# with Debian's aapt into the R classes and the resource apk, and tells Robolectric where they are.
set -e
T=target
rm -rf $T/aars $T/gen
mkdir -p $T/gen $T/classes $T/test-classes/com/android/tools
RES="-S src/main/res"
PACKAGES=com.fenbevio.iskilibrary
for aar in $T/aar/*.aar; do
  dir=$T/aars/$(basename "$aar" .aar)
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  [ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -d $T/classes
  if [ -n "$(ls "$dir/res" 2>/dev/null)" ]; then
    RES="$RES -S $dir/res"
    PACKAGES="$PACKAGES:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  $RES --extra-packages $PACKAGES -J $T/gen -F $T/resources.ap_
javac -nowarn -d $T/classes $(find $T/gen -name '*.java')
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPERTIES
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.fenbevio.iskilibrary
PROPERTIES
