#!/usr/bin/env bash
# The Android part of the Maven build, run by maven-antrun-plugin in generate-sources:
#  - unpacks each AAR that maven-dependency-plugin copied to target/aar/{main,test}: its classes go to
#    target/classes (test-only AARs to target/test-classes; both class folders start anew from these at every build,
#    so that no class of a file left out of the build survives from an earlier one), its res/ (patched for Debian's aapt v1) and assets/ to aapt;
#  - jetifies the support-library AARs (swipelayout, FastAdapter 2.x, Heap) on the way;
#  - runs aapt: R.java for com.welmevia and the resource apk target/app.ap_ that Robolectric reads;
#  - writes an R class for every library package whose R.txt names resources, its inner classes extending the app's.
# Env: JETIFIER_CLASSPATH (jetifier-processor and its dependencies), FRAMEWORK_RES (Debian's framework-res.apk).
set -euo pipefail

T=target
U=$T/aar-unpacked
GEN=$T/generated-sources/aapt
ASSETS=$T/merged-assets
JETIFY="fastadapter-2.6.3|fastadapter-commons-2.6.0|library-1.2.0|heap-android-client-1.1.1"
# R classes of these packages are first-commit sources.
OWN_R="androidx.lifecycle.process com.github.midatro.shapetextview"

stamp=$( (ls $T/aar/main; echo --; ls $T/aar/test) | sha1sum | cut -d' ' -f1)
if [ ! -f $U/.stamp ] || [ ! -d $U/classes-main ] || [ "$(cat $U/.stamp)" != "$stamp" ]; then
  echo "android-resources: unpacking AARs"
  rm -rf $U
  mkdir -p $U/jetified $U/classes-main $U/classes-test
  for scope in main test; do
    classes=$U/classes-$scope
    for aar in $T/aar/$scope/*.aar; do
      name=$(basename "$aar" .aar)
      [ $scope = test ] && [ -f "$T/aar/main/$name.aar" ] && continue
      if [[ $name =~ ^($JETIFY)$ ]]; then
        java -cp "$JETIFIER_CLASSPATH" build/Jetify.java "$aar" "$U/jetified/$name.aar"
        aar=$U/jetified/$name.aar
      fi
      d=$U/$scope/$name
      mkdir -p "$d"
      unzip -q -o "$aar" -d "$d"
      for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/versions/*'
      done
      if [ -d "$d/res" ]; then
        # aapt v1 rejects some aapt2-era syntax.
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
          -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
          -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' {} +
        find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
      fi
    done
  done
  echo "$stamp" > $U/.stamp
fi
rm -rf $T/classes $T/test-classes
cp -al $U/classes-main $T/classes
cp -al $U/classes-test $T/test-classes

# Assets: the app's own and the AARs' (threetenabp's TZDB.dat, time4j's data).
rm -rf $ASSETS
mkdir -p $ASSETS
for a in $U/main/*/assets; do [ -d "$a" ] && cp -r "$a"/. $ASSETS/; done
[ -d src/main/assets ] && cp -r src/main/assets/. $ASSETS/

# aapt: with aapt v1 the first -S wins a clash, so the app's res goes first.
res_args=(-S src/main/res)
for r in $U/main/*/res; do [ -d "$r" ] && res_args+=(-S "$r"); done
rm -rf $GEN
mkdir -p $GEN
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" -A $ASSETS \
  -I "$FRAMEWORK_RES" -J $GEN -F $T/app.ap_

# The app's inner R classes become extendable, so that library R classes can inherit their fields.
APP_R=$GEN/com/welmevia/R.java
sed -i -e 's/public static final class /public static class /' $APP_R
types=$(grep -oE 'public static class [a-z_]+' $APP_R | awk '{print $4}')
for manifest in $U/main/*/AndroidManifest.xml; do
  d=$(dirname "$manifest")
  [ -s "$d/R.txt" ] || continue
  pkg=$(grep -oE 'package="[^"]+"' "$manifest" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && [ "$pkg" != com.welmevia ] || continue
  [[ " $OWN_R " == *" $pkg "* ]] && continue
  out=$GEN/${pkg//.//}/R.java
  [ -f "$out" ] && continue
  mkdir -p "$(dirname "$out")"
  {
    echo "package $pkg;"
    echo "public final class R {"
    for t in $types; do
      echo "  public static final class $t extends com.welmevia.R.$t {}"
    done
    echo "}"
  } > "$out"
done
