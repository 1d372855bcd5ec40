#!/bin/sh -e
rm -rf target
npm ci
mvn -q dependency:copy-dependencies -DoutputDirectory=target/lib
C=node_modules/@capacitor/android/capacitor/src/main
P=com.getcapacitor.android
for a in target/lib/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d target/classes
  [ ! -d $d/res ] || aapt2 compile --dir $d/res -o $d.zip
  P=$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
done
aapt2 compile --dir $C/res -o target/lib/~1.zip
aapt2 compile --dir src/main/res -o target/lib/~2.zip
awk '/ class /{t=$5}/0x/{n=$4;if(t=="style")gsub("_",".",n);print "com.obnenia.app:"t"/"n" = "$6}' src/main/java/com/obnenia/app/R.java | tr -d \; >target/ids
aapt2 link -I target/lib/android-all-*.jar --manifest src/main/AndroidManifest.xml -A src/main/assets -A $C/assets -o target/app.ap_ --java target/gen --custom-package com.getcapacitor.android --extra-packages $P --stable-ids target/ids --auto-add-overlay $(printf ' -R %s' target/lib/*.zip)
javac -nowarn -d target/classes -cp "target/lib/*:target/classes" $(find target/gen $C/java -name *.java)
mvn -q test
