#!/bin/bash
# Run by the pom: puts the AARs' classes on the class path and makes every R with aapt.
set -e
cd target
rm -rf aarx r && mkdir -p aarx r classes
res= pkgs=
for a in aar/*.aar; do
  d=aarx/$(basename $a .aar)
  unzip -qo $a -d $d
  for j in $d/classes.jar $d/libs/*.jar; do if [ -f $j ]; then unzip -qo $j -d classes; fi; done
  if [ -d $d/res ]; then res="$res -S $d/res"; fi
  pkgs="$pkgs:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"
done
find aarx -path '*/res/values*.xml' | xargs sed -i -e 's|<id name="\([^"]*\)"/>|<item name="\1" type="id"/>|g' \
  -e 's|<attr name="android:lStar"/>|<attr name="android_lStar" format="float"/>|g'
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res --extra-packages ${pkgs#:} \
  -I /usr/share/android-framework-res/framework-res.apk -J r -F resources.ap_
javac -nowarn -d classes $(find r -name R.java)
