#!/usr/bin/env bash
# Android side of the Maven build (run by maven-antrun-plugin in `initialize`, after copy-dependencies):
#  1. unpacks each AAR's classes (classes.jar, libs/*.jar) into target/classes (test-only AARs into target/test-classes);
#  2. compiles each AAR's res and src/main/res with aapt2 and links one resource APK, target/app-res.apk, with an R
#     class for the app and every module package whose R the code imports (target/generated-sources/r);
#     the ids of the R.java files in the tree are kept through --stable-ids;
#  3. writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
T=$(cd "$1" && pwd)
ROOT=$(pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
AARS=$T/aars
WORK=$T/android
GEN=$T/generated-sources/r
APP_PACKAGE=com.dorritro.tc001
MANIFEST_PACKAGE=$(perl -ne 'print $1 if /package="([^"]+)"/' src/main/AndroidManifest.xml)
mkdir -p "$WORK" "$T/classes" "$T/test-classes" "$GEN"

# Packages whose R the code imports and that the tree does not hold (the app's own R is APP_PACKAGE).
MODULE_PACKAGES="com.dorritro.module.thermal.ir com.dorritro.module.user com.dorritro.lms.sdk com.dorritro.house
com.dorritro.hik com.dorritro.tc01max com.dorritro.thermal.tc004 com.dorritro.thermal.base com.dorritro.thermal.ts004
com.dorritro.thermal07 com.dorritro.lib.ui com.dorritro.lib.core com.dorritro.menu com.dorritro.ai.assistant
com.dorritro.tc004 com.dorritro.order com.dorritro.pseudo com.dorritro.libcom com.dorritro.component.edit2d
com.dorritro.framework com.dorritro.transfer com.example.thermal_lite com.gartelor.commoncomponent"
# R classes the tree holds: aapt2 gives their names the tree's ids, and their generated copies are dropped.
TREE_R=$(cd src/main/java && find . -name R.java | sed 's#^\./##')

is_test_aar() { case "$1" in androidx.test*|*espresso*) return 0;; esac; return 1; }

# 1 + AAR res, once per set of AARs
stamp=$WORK/aars.stamp
aar_list=$(ls "$AARS" 2>/dev/null | sort | tr '\n' ' ')
if [ ! -f "$stamp" ] || [ "$(cat "$stamp")" != "$aar_list" ]; then
  rm -rf "$WORK/aar" "$WORK/aar-res"; mkdir -p "$WORK/aar" "$WORK/aar-res"
  for aar in "$AARS"/*.aar; do
    name=$(basename "$aar" .aar)
    d=$WORK/aar/$name
    mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    dest=$T/classes; is_test_aar "$name" && dest=$T/test-classes
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
    done
    rm -f "$dest"/module-info.class "$dest"/META-INF/*.SF "$dest"/META-INF/*.RSA "$dest"/META-INF/*.DSA
    is_test_aar "$name" && continue
    [ -d "$d/res" ] || continue
    # aapt2 2.19 knows API 29: drop -v30 and newer qualified folders
    find "$d/res" -maxdepth 1 -type d | grep -E -- '-v(3[0-9]|[4-9][0-9])' | xargs -r rm -rf || true
    # material's <macro>s: write each value where it is used, then drop the macros
    if grep -rqs '<macro ' "$d/res"; then
      perl -0777 -ne 'while (/<macro name="([^"]+)">([^<]*)<\/macro>/g) { print "$1\t$2\n" }' "$d"/res/values*/*.xml > "$d/macros.tsv"
      find "$d/res" -name '*.xml' -print0 | xargs -0 perl -0777 -i -pe '
        BEGIN { local $/ = "\n"; open(M, "<", "'"$d/macros.tsv"'"); while (<M>) { chomp; my ($k, $v) = split /\t/, $_, 2; $m{$k} = $v } close M }
        s/\s*<macro name="[^"]+">[^<]*<\/macro>//g;
        1 while s/\@macro\/([A-Za-z0-9_.]+)/$m{$1}/g;'
    fi
    # android:lStar (API 31): a local attr inside styleables, dropped elsewhere
    find "$d/res" -name '*.xml' -print0 | xargs -0 perl -0777 -i -pe '
      s/<attr name="android:lStar"\s*\/>/<attr name="android_lStar"\/>/g;
      s/\s*<item name="android:lStar">[^<]*<\/item>//g;
      s/\s+android:lStar="[^"]*"//g;'
    aapt2 compile --dir "$d/res" -o "$WORK/aar-res/$name.zip"
    unzip -p "$d/AndroidManifest.xml" >/dev/null 2>&1 || true
    perl -ne 'print "$1\n" if /package="([^"]+)"/' "$d/AndroidManifest.xml" >> "$WORK/aar-packages.txt"
  done
  # the local attr that stands for android:lStar inside styleables
  mkdir -p "$WORK/lstar/values"
  echo '<resources><attr name="android_lStar" format="float"/></resources>' > "$WORK/lstar/values/attrs.xml"
  aapt2 compile --dir "$WORK/lstar" -o "$WORK/aar-res/00-lstar.zip"
  sort -u -o "$WORK/aar-packages.txt" "$WORK/aar-packages.txt"
  echo "$aar_list" > "$stamp"
fi

# 2. app res and link
rm -rf "$WORK/app-res.zip" "$GEN"; mkdir -p "$GEN"
rm -rf "$WORK/res"; cp -r src/main/res "$WORK/res"
aapt2 compile --dir "$WORK/res" -o "$WORK/app-res.zip"
rm -rf "$WORK/res"
# stable ids: every name in the tree's R.java files, under the app package
for r in $TREE_R; do
  perl -ne '
    if (/static final class (\w+)/) { $type = $1 }
    elsif ($type ne "styleable" && /static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);/) { my ($n, $v) = ($1, $2); $v = sprintf("0x%08x", $v) if $v !~ /^0x/; print "'"$MANIFEST_PACKAGE"':$type/$n = $v\n" }' "src/main/java/$r"
done | sort -u -t= -k1,1 > "$WORK/stable-ids.txt"
extra=$( (echo $MODULE_PACKAGES | tr ' ' '\n'; cat "$WORK/aar-packages.txt") | sort -u | paste -sd: -)
aar_zips=()
for z in "$WORK"/aar-res/*.zip; do aar_zips+=(-R "$z"); done
aapt2 link -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml \
  "${aar_zips[@]}" -R "$WORK/app-res.zip" --auto-add-overlay \
  --stable-ids "$WORK/stable-ids.txt" --java "$GEN" --custom-package "$APP_PACKAGE" --extra-packages "$extra" \
  $( [ -d src/main/assets ] && echo "-A src/main/assets" ) \
  -o "$T/app-res.apk"
for r in $TREE_R; do rm -f "$GEN/$r"; done

# 3. Robolectric's test config
mkdir -p "$T/test-config/com/android/tools"
cat > "$T/test-config/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/app-res.apk
android_custom_package=$APP_PACKAGE
EOF

# every name of the tree's R files that res defines must have the tree's id
aapt2 dump resources "$T/app-res.apk" | perl -ne 'print "$2 $1\n" if /resource (0x[0-9a-f]+) (\S+)/' | sort > "$WORK/ids-actual.txt"
perl -ne 'print "$1 $2\n" if /:(\S+) = (0x[0-9a-fA-F]+)/' "$WORK/stable-ids.txt" | sort > "$WORK/ids-wanted.txt"
if join "$WORK/ids-wanted.txt" "$WORK/ids-actual.txt" | awk '$2 != $3 { print "id differs from the tree R.java: " $0; bad = 1 } END { exit bad }'; then :; else exit 1; fi
