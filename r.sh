#!/bin/sh
# Unpacks the AARs' classes onto the class path and runs Debian's aapt on the app's res and the
# AARs' res, writing R.java and target/resources.ap_. usage: r.sh target
set -e
T=$1
S=""; P=""
mkdir -p $T/classes $T/test-classes $T/generated-sources/r
for a in $T/aar/*.aar; do
  n=$(basename $a .aar); d=$T/aarx/$n; rm -rf $d; mkdir -p $d
  unzip -q -o $a -d $d
  unzip -o -q $d/classes.jar -d $T/classes -x 'META-INF/*'
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then
    S="$S -S $d/res"
    find $d/res -path '*values*' -name '*.xml' -exec sed -i -E 's|<id name="([^"]*)"( ?/>\|></id>)|<item type="id" name="\1"/>|g' {} +
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
    P="$P:$pkg"
  fi
done
for a in $T/aar-test/*.aar; do
  [ -f "$a" ] || continue
  d=$T/aarx/$(basename $a .aar); rm -rf $d; mkdir -p $d
  unzip -q -o $a -d $d
  unzip -o -q $d/classes.jar -d $T/test-classes -x 'META-INF/*'
done
aapt package -f -m --auto-add-overlay --extra-packages ${P#:} -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res $S -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
