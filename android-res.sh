#!/bin/sh
# Called by Maven (generate-sources). AAR classes.jar -> target/(test-)classes; AAR res + app res -> aapt1 ->
# target/resources.ap_, the app R.java, and a stub R per library package whose nested classes extend the app R.
set -e
T=target; FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aarx $T/generated-sources/r; mkdir -p $T/classes $T/test-classes $T/generated-sources/r
RES="-S src/main/res"
# own packages with no committed R get a stub R too (the three committed R classes are left as written)
PKGS=":com.torvato.lib_base:com.example.module_lzq_hunlihome:com.norrora.tookit.file.demo"
fix() { # aapt1 (framework API 29) cannot read aapt2-only syntax nor attributes newer than API 29
  find $1 -depth -type d -name '*-v3[0-9]*' -exec rm -rf {} \;
  cat $1/values/*.xml 2>/dev/null | sed -n 's#^ *<macro name="\([^"]*\)">\(.*\)</macro>#s|@macro/\1\\([<"]\\)|\2\\1|g#p' > $1.sed
  find $1 -name '*.xml' | xargs sed -i -f $1.sed -e '/<macro /d; s#<id name=#<item type="id" name=#; s#"@id/#"@+id/#g' \
    -e 's#<dimen name=\("[^"]*"\)>\([0-9.]*%\)</dimen>#<item name=\1 type="dimen">\2</item>#' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g; s#<attr name="android:lStar"/>##; s# android:lStar="[^"]*"##'
}
for f in $T/aar/*.aar $T/aar-test/*.aar; do
  [ -f $f ] || continue; d=$T/aarx/$(basename $f .aar); out=$T/classes; case $f in $T/aar-test/*) out=$T/test-classes;; esac
  mkdir -p $d; unzip -qo $f -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $out; done
  [ $out = $T/classes ] && [ -d $d/res ] || continue
  fix $d/res; RES="$RES -S $d/res"; PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FW $RES -A src/main/assets \
  -F $T/resources.ap_ -J $T/generated-sources/r
# one real R (app package); each library R is a stub whose nested classes inherit the app's fields
APP=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
AR=$T/generated-sources/r/$(echo $APP | tr . /)/R.java
sed -i 's/public static final class/public static class/; s/^\( *\)public static final int ColorStateListItem_lStar = \([0-9]*\);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' $AR
TYPES=$(sed -n 's/^ *public static class \([a-z_]*\) {.*/\1/p' $AR)
for p in $(echo ${PKGS#:} | tr : ' '); do
  f=$T/generated-sources/r/$(echo $p | tr . /)/R.java; mkdir -p ${f%/R.java}
  { echo "package $p; public final class R {"; for t in $TYPES; do echo "public static final class $t extends $APP.R.$t {}"; done; echo "}"; } > $f
done
