#!/usr/bin/env bash
# Android resources for the Maven build, with Debian's aapt (no Android SDK here).
# - unzips every AAR on target/aar-classpath.txt; its classes go into target/classes, where javac,
#   kotlinc and surefire all find them;
# - rewrites the AARs' resources into what aapt 1 reads (never the app's own resources);
# - one aapt run over the app's and the libraries' resources and assets: target/resources.ap_ and
#   the app's R.java; each library's R.java holds the symbols of its own R.txt, with the final ids;
# - Robolectric's test_config.properties, pointing at the manifest and the resource apk.
set -euo pipefail
pkg="$1"
cd "$(dirname "$0")/../.."
base=$(pwd)
t=target

# target/main-src: src/main/java without the pom's compile.excludes (paths under src/main/java, * any tail).
rm -rf "$t/main-src"; mkdir -p "$t"; cp -rs "$base/src/main/java" "$t/main-src"
for p in ${2:-}; do find "$t/main-src" -path "$t/main-src/$p" \( -type l -o -type f \) -delete; done
framework=/usr/share/android-framework-res/framework-res.apk
stamp="$t/android-resources.stamp"

inputs=$( (cat "$t/aar-classpath.txt"; echo; { find src/main/res src/main/assets src/main/AndroidManifest.xml "$0" -type f 2>/dev/null || true; } | sort | xargs -r md5sum) | md5sum)
if [ -f "$stamp" ] && [ "$(cat "$stamp")" = "$inputs" ] && [ -f "$t/resources.ap_" ] && [ -f "$t/classes/androidx/appcompat/app/AppCompatActivity.class" ]; then
  echo "android resources: up to date"; exit 0
fi

rm -rf "$t/aars" "$t/app-res" "$t/merged-assets" "$t/generated-sources/r"
mkdir -p "$t/aars" "$t/classes" "$t/merged-assets" "$t/generated-sources/r" "$t/test-classes/com/android/tools"

res_args=()
libs=()
n=0
IFS=: read -ra aars < "$t/aar-classpath.txt" || true
for aar in "${aars[@]}"; do
  [ -n "$aar" ] || continue
  n=$((n + 1))
  v=$(basename "$(dirname "$aar")"); a=$(basename "$(dirname "$(dirname "$aar")")")
  g=$(basename "$(dirname "$(dirname "$(dirname "$aar")")")")
  d="$t/aars/$(printf %03d $n)-$g-$a-$v"
  mkdir -p "$d"; unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$t/classes" -x 'META-INF/*' || true
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$t/classes" -x 'META-INF/*' || true; done
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$t/merged-assets/"
  if [ -d "$d/res" ] && [ -s "$d/R.txt" ]; then
    # aapt 1 knows API 29: drop the resource folders for API 30 and later.
    find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)$' -exec rm -rf {} +
    find "$d/res" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
      s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
      s{<id name="([^"]+)">\s*</id>}{<item type="id" name="$1"/>}g;
      s{<dimen name="([^"]+)">(-?[0-9.]+%p?)</dimen>}{<item name="$1" type="dimen">$2</item>}g;
      s{(<attr\s+)format="[^"]*"\s+(name="android:[^"]+")}{$1$2}g;
      s{(<attr\s+name="android:[^"]+")\s+format="[^"]*"}{$1}g;
      s{"\@id/}{"\@+id/}g;'
    res_args+=(-S "$d/res")
    manifest_pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    libs+=("$manifest_pkg|$d/R.txt")
  fi
done
[ -d src/main/assets ] && cp -r src/main/assets/. "$t/merged-assets/"

# aapt 1 has no navigation resource type: the graphs go in as xml, R.navigation is added below.
cp -r src/main/res "$t/app-res"
nav_names=()
for nd in "$t"/app-res/navigation*; do
  [ -d "$nd" ] || continue
  xd="$t/app-res/xml${nd##*/navigation}"; mkdir -p "$xd"
  for f in "$nd"/*.xml; do nav_names+=("$(basename "$f" .xml)"); mv "$f" "$xd/"; done
  rmdir "$nd"
done
{ grep -rl '@navigation/' "$t/app-res" || true; } | xargs -r sed -i 's/@navigation\//@xml\//g'

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  -S "$t/app-res" "${res_args[@]}" -A "$t/merged-assets" \
  -J "$t/generated-sources/r" --output-text-symbols "$t" -F "$t/resources.ap_"

rjava="$t/generated-sources/r/${pkg//.//}/R.java"
if [ ${#nav_names[@]} -gt 0 ]; then
  nav="    public static final class navigation {"
  for nm in "${nav_names[@]}"; do nav="$nav public static final int $nm = xml.$nm;"; done
  sed -i '$ d' "$rjava"; printf '%s }\n}\n' "$nav" >> "$rjava"
fi

# Each library's R: its own symbols, with the ids aapt gave them.
for l in "${libs[@]}"; do
  lp="${l%%|*}"; ltxt="${l#*|}"
  [ "$lp" = "$pkg" ] && continue
  out="$t/generated-sources/r/${lp//.//}/R.java"
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$lp" '
    FNR == NR { key = $2 " " $3; v = $4; for (i = 5; i <= NF; i++) v = v " " $i; id[key] = v; next }
    { key = $2 " " $3; if (!(key in id)) next;
      if (!($2 in seen)) { seen[$2] = 1; order[++no] = $2 }
      line[$2] = line[$2] "    public static final " ($1 == "int[]" ? "int[]" : "int") " " $3 " = " id[key] ";\n" }
    END { print "package " pkg ";\npublic final class R {";
      for (i = 1; i <= no; i++) printf "  public static final class %s {\n%s  }\n", order[i], line[order[i]];
      print "}" }' "$t/R.txt" "$ltxt" > "$out"
done

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$base/$t/resources.ap_
android_custom_package=$pkg
EOF
echo "$inputs" > "$stamp"
echo "android resources: $n AARs, R for $pkg and ${#libs[@]} libraries"
