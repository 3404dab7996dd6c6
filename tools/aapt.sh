#!/usr/bin/env bash
# Lays out the sources that the build compiles (src/main/java less build-excluded.txt) in target/src, compiles
# src/main/res with the AARs' resources into target/resources.ap_, writes the libraries' R classes, and puts the
# AARs' classes on the class path (target/classes).
set -euo pipefail
t=target; fw=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $fw ] || { echo "install Debian's aapt and android-framework-res" >&2; exit 1; }
rm -rf $t/src && mkdir -p $t/src
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||') | sort \
  | comm -23 - <(grep -v '^#' build-excluded.txt | sed '/^$/d' | sort) \
  | while read -r f; do mkdir -p "$t/src/$(dirname "$f")"; ln -s "$PWD/src/main/java/$f" "$t/src/$f"; done
for a in $t/aars/*.aar; do d=${a%.aar}; [ -d $d ] || { mkdir -p $d && unzip -qo $a -d $d; }; done
python3 tools/aarres.py $t/aars $fw
python3 tools/pin_ids.py $t/aars
mkdir -p $t/classes $t/generated-sources/r $t/r-all
pk=(); res=(-S src/main/res)
for d in $t/aars/*/; do
  [ -f $d/classes.jar ] && (cd $t/classes && unzip -qo ../../$d/classes.jar)
  [ -d $d/res ] && res+=(-S $d/res)
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1); [ -n "$p" ] && pk+=($p)
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -I $fw -F $t/resources.ap_ -J $t/r-all --extra-packages $(IFS=:; echo "${pk[*]}")
# keep the R classes that the sources do not hold themselves
(cd $t/r-all && find . -name R.java) | while read f; do [ -f src/main/java/$f ] || install -D $t/r-all/$f $t/generated-sources/r/$f; done
python3 tools/raliases.py $t/aars $t/generated-sources/r
mkdir -p $t/classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/$t/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $t/classes/com/android/tools/test_config.properties
