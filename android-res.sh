#!/usr/bin/env bash
# Android resources for a Maven build, with Debian's aapt (v1, Android 10) and framework-res.apk (API 29):
# unpacks the AARs that maven-dependency-plugin copied, links the app's and every AAR's res into one
# resource APK, writes R.java for the app and for every library package, and writes the properties
# file through which Robolectric finds the manifest and the resource APK.
# Run by the pom (antrun, generate-sources): android-res.sh <basedir> <build dir> <jar tool>
set -euo pipefail
base=$1 build=$2 jar=${3:-jar}
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
manifest=$base/src/main/AndroidManifest.xml gen=$build/generated-sources/r apk=$build/resources.ap_
package_of() { tr '\n' ' ' < "$1" | sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p'; }

# 1. target/aar-files/{main,test}/<group>.<artifact>-<version>.aar -> target/aar[-test]/<same name>/
unpack() {  # <folder with .aar files> <destination>
  rm -rf "$2"; mkdir -p "$2"
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d=$2/$(basename "$f" .aar); mkdir -p "$d"; printf '%s\n%s\n' "$d" "$f"
  done | xargs -d '\n' -r -n 2 -P 4 sh -c 'cd "$1" && exec "$0" xf "$2"' "$jar"
}
unpack "$build/aar-files/main" "$build/aar"
unpack "$build/aar-files/test" "$build/aar-test"

# 2. aapt v1 knows no "navigation" resource type ("invalid resource directory name"): work on a copy of
#    the app's res with navigation*/ moved to xml*/ and @navigation/ turned into @xml/; R.navigation is
#    put back into the app's R.java below, with the same ids.
res=$build/res-app
rm -rf "$res"; cp -r "$base/src/main/res" "$res"
nav_names=()
for nd in "$res"/navigation*; do
  [ -d "$nd" ] || continue
  xd=$res/xml${nd#"$res"/navigation}; mkdir -p "$xd"              # navigation-v21 -> xml-v21
  for f in "$nd"/*.xml; do nav_names+=("$(basename "$f" .xml)"); mv "$f" "$xd/"; done
  rmdir "$nd"
done
{ grep -rlZ '@navigation/' "$res" || true; } | xargs -0 -r sed -i 's#@navigation/#@xml/#g'

# 3. Folders for API levels above 29 may use newer framework resources (material 1.6.0 values-v31:
#    @android:color/system_neutral1_1000 -> "No resource found"): dropped, so every API level gets
#    the resources of API 29.
for d in "$res"/* "$build"/aar/*/res/*; do
  v=$(basename "$d" | sed -n 's/.*-v\([0-9][0-9]*\)$/\1/p')
  if [ -n "$v" ] && [ "$v" -gt 29 ]; then rm -rf "$d"; fi
done

# 4. aapt2-only syntax that aapt v1 rejects, rewritten in the copies:
#    <id name="x"/>                       -> <item type="id" name="x"/>  ("Found tag id where item is expected")
#    <attr format="f" name="android:x"/> -> <attr name="android:x"/>    ("Attribute "android:x" has already been defined")
#    <dimen name="x">30%</dimen>          -> <item name="x" type="dimen">30%</item>  ("Fraction types not allowed")
#    ="@id/x" before x is declared       -> ="@+id/x"  ("No resource found that matches the given name")
find "$res" "$build"/aar/*/res -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
  -e 's#<dimen name="([^"]+)">([^<]*%)</dimen>#<item name="\1" type="dimen">\2</item>#g'
find "$res" "$build"/aar/*/res -name '*.xml' -not -path '*/values*' -print0 \
  | { xargs -0 -r grep -lZ '="@id/' || true; } | xargs -0 -r sed -i 's#="@id/#="@+id/#g'

# 4b. Newer AARs use more aapt2-only things:
#    <macro name="m">v</macro> + @macro/m (material 1.9+: 581 macros, all single values like ?attr/x)
#      -> v written in place of @macro/m, <macro> lines dropped  ("Found tag macro where item is expected")
macro_sed=$build/macros.sed
grep -h '<macro name=' "$res"/values*/*.xml "$build"/aar/*/res/values*/*.xml 2>/dev/null \
  | sed -n 's#.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*#\1\x01\2#p' \
  | awk -F '\001' '{ v = $2; gsub(/[\\&]/, "\\\\&", v); printf "s\001@macro/%s\\b\001%s\001g\n", $1, v }' > "$macro_sed"
if [ -s "$macro_sed" ]; then
  echo '/<macro name=/d' >> "$macro_sed"
  { grep -rlZ -e '@macro/' -e '<macro ' "$res" "$build"/aar/*/res || true; } | xargs -0 -r sed -i -f "$macro_sed"
fi
#    <attr name="android:lStar"/> (API 31, core 1.7+'s ColorStateListItem styleable) -> an app attr named
#      android_lStar, which keeps the R field ColorStateListItem_android_lStar that core's classes read
#      ("In <declare-styleable> ColorStateListItem, unable to find attribute android:lStar")
find "$res" "$build"/aar/*/res -path '*/values*' -name '*.xml' -print0 | { xargs -0 -r grep -lZ 'name="android:lStar"' || true; } \
  | xargs -0 -r sed -i 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#'

# 5. One aapt run over the app's res and every AAR's res (the first -S wins, so the app overrides its
#    libraries); it writes the app's R.java and R.txt, all symbols with their final ids.
res_args=(-S "$res") asset_args=()
[ -d "$base/src/main/assets" ] && asset_args+=(-A "$base/src/main/assets")
for d in "$build"/aar/*; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -d "$d/assets" ] && [ -n "$(ls -A "$d/assets")" ]; then asset_args+=(-A "$d/assets"); fi
done
app_pkg=$(package_of "$manifest")
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -M "$manifest" "${res_args[@]}" "${asset_args[@]}" \
  -I "$framework" -F "$apk" -J "$gen" --output-text-symbols "$build"
if [ ${#nav_names[@]} -gt 0 ]; then     # R.navigation.<name> = R.xml.<name>
  r=$gen/${app_pkg//.//}/R.java
  fields=$(awk '/public static final class xml \{/{f=1;next} f&&/^    \}/{f=0} f' "$r" \
    | grep -E "int ($(IFS='|'; echo "${nav_names[*]}"))=")
  { sed '$d' "$r"; printf '    public static final class navigation {\n%s\n    }\n}\n' "$fields"; } > "$r.new"
  mv "$r.new" "$r"
fi

# 5b. R classes for the other packages the app's code imports R from (the maker's ads library, the
#     applicationId's package, gpuv): the app's R under those package names.
r=$gen/${app_pkg//.//}/R.java
for p in com.brinedor.proxads com.master.gpuv com.google.android.exoplayer2 \
    com.timewarpscanner.facescan.timewarp.warptime.tiktokfilter.bluelinefiltertiktok.slitscan.facescanner; do
  mkdir -p "$gen/${p//.//}"; sed "s/^package .*;/package $p;/" "$r" > "$gen/${p//.//}/R.java"
done

# 6. An R class for each library package whose R.txt lists symbols (its classes.jar reads them): its
#    symbols with the ids from the app's R.txt. Symbols that no linked resource has are left out: stale
#    ones (from the versions the library was built against) and those defined only in the dropped -v30+
#    folders (material 1.14: 253 m3_dynamic_* colors, which its classes do not read).
#    (aapt --extra-packages would write every symbol, with javadoc, into every package: 36 x 45,000 lines.)
declare -A lib_rtxt
for d in "$build"/aar/*; do
  [ -s "$d/R.txt" ] && lib_rtxt[$(package_of "$d/AndroidManifest.xml")]+="$d/R.txt "
done
for p in "${!lib_rtxt[@]}"; do
  [ "$p" = "$app_pkg" ] && continue
  mkdir -p "$gen/${p//.//}"
  # shellcheck disable=SC2086
  awk -v pkg="$p" '
    FNR == NR { v = $4; for (i = 5; i <= NF; i++) v = v " " $i; val[$2 " " $3] = v; arr[$2 " " $3] = ($1 == "int[]"); next }
    !(($2 " " $3) in seen) { seen[$2 " " $3] = 1; order[n++] = $2 " " $3; cls[$2] = 1 }
    END {
      print "package " pkg ";\n\npublic final class R {"
      for (c in cls) {
        print "    public static final class " c " {"
        for (i = 0; i < n; i++) {
          split(order[i], k, " ")
          if (k[1] != c) continue
          if (!(order[i] in val)) { missing++; continue }
          print "        public static final int" (arr[order[i]] ? "[] " : " ") k[2] " = " val[order[i]] ";"
        }
        print "    }"
      }
      print "}"
      if (missing) print "android-res.sh: " pkg ": left out " missing " stale symbols of its R.txt" > "/dev/stderr"
    }' "$build/R.txt" ${lib_rtxt[$p]} > "$gen/${p//.//}/R.java"
done

# 7. Robolectric 4.x reads /com/android/tools/test_config.properties from the test class path.
conf=$build/generated-test-resources/robolectric/com/android/tools
mkdir -p "$conf"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$manifest" "$apk" "$app_pkg" > "$conf/test_config.properties"
echo "android-res.sh: aapt linked $(( ${#res_args[@]} / 2 )) res folders; R classes for $app_pkg and ${#lib_rtxt[@]} library packages"
