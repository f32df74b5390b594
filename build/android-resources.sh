#!/usr/bin/env bash
# Android resource step of the Maven build (generate-sources):
#  1. unpacks the classes of each aar that maven-dependency-plugin copied (main aars into target/classes,
#     test aars into target/test-classes);
#  2. adapts the aars' res for Debian's aapt v1 and the API-29 framework-res.apk;
#  3. runs aapt on the app's manifest, res and assets: target/resources.ap_, target/R.txt and the R sources;
#  4. writes an R class for each library package, holding that library's symbols with the app's values.
# Usage: android-resources.sh <basedir> <build dir> <app package> <extra packages, colon-separated>
set -euo pipefail
base=$1
out=$2
app_package=$3
extra_packages=$4
framework=/usr/share/android-framework-res/framework-res.apk
gen=$out/generated-sources/aapt
work=$out/aars-unpacked
compat=$out/aapt-compat-res/values
rm -rf "$work" "$gen" "$out/aapt-compat-res"
mkdir -p "$work" "$gen" "$compat" "$out/classes" "$out/test-classes"

extract() { # zip, destination dir
  if command -v unzip >/dev/null 2>&1; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}

res_dirs=()
for scope in main test; do
  classes=$out/classes
  [ "$scope" = test ] && classes=$out/test-classes
  for aar in "$out"/aars/$scope/*.aar; do
    [ -e "$aar" ] || continue
    dir=$work/$(basename "$aar" .aar)
    mkdir -p "$dir"
    extract "$aar" "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && extract "$(cd "$(dirname "$jar")" && pwd)/$(basename "$jar")" "$classes"
    done
    rm -f "$classes/META-INF/MANIFEST.MF"
    if [ "$scope" = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      res_dirs+=("$dir/res")
    fi
  done
done

# aapt v1 knows no <id name="x"/> shorthand, and API 29 lacks newer framework attrs such as android:lStar.
aapt dump resources "$framework" | sed -n 's/.* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u > "$work/framework-attrs.txt"
missing=$work/missing-attrs.txt
: > "$missing"
for res in "${res_dirs[@]}"; do
  for xml in "$res"/values*/*.xml; do
    [ -e "$xml" ] || continue
    sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item name="\1" type="id"/>#g; s#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item name="\1" type="id"/>#g' "$xml"
    # aapt v1 also refuses several non-positional substitutions in one string unless it is marked unformatted.
    sed -i -E '/<string [^>]*formatted=/!s#<string (name="[^"]*")>(.*%[a-z].*%[a-z])#<string \1 formatted="false">\2#' "$xml"
    grep -oE 'name="android:[A-Za-z0-9_]+"' "$xml" | sed 's/name="android:\(.*\)"/\1/' | sort -u \
      | comm -23 - "$work/framework-attrs.txt" >> "$missing" || true
  done
done
sort -u -o "$missing" "$missing"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  while read -r attr; do
    echo "  <attr name=\"android_$attr\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"/>"
  done < "$missing"
  echo '</resources>'
} > "$compat/compat-attrs.xml"
while read -r attr; do
  for res in "${res_dirs[@]}"; do
    for xml in "$res"/values*/*.xml; do
      [ -e "$xml" ] || continue
      grep -q "android:$attr\"" "$xml" || continue
      sed -i -E "s#<attr name=\"android:$attr\"[^>]*/>#<attr name=\"android_$attr\"/>#g; /<item name=\"android:$attr\"/d" "$xml"
    done
  done
done < "$missing"

args=(package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework"
      -S "$base/src/main/res" -S "$out/aapt-compat-res")
for res in "${res_dirs[@]}"; do args+=(-S "$res"); done
args+=(-A "$base/src/main/assets" --extra-packages "$extra_packages" -J "$gen" --output-text-symbols "$out" -F "$out/resources.ap_")
aapt "${args[@]}"

# Library R classes: each aar's own symbols, with the values the app's R.txt gives them (public static, not final).
for dir in "$work"/*/; do
  [ -s "$dir/R.txt" ] && [ -f "$dir/AndroidManifest.xml" ] || continue
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$package" ] && [ "$package" != "$app_package" ] || continue
  target=$gen/${package//.//}
  [ -e "$target/R.java" ] && continue
  mkdir -p "$target"
  awk -v package="$package" '
    FNR == NR { key = $2 " " $3; line = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", line); value[key] = line; kind[key] = $1; next }
    { key = $2 " " $3; if (key in value && !(key in seen)) { seen[key] = 1; types[$2] = types[$2] "    public static " kind[key] " " $3 " = " value[key] ";\n" } }
    END {
      print "package " package ";\n\npublic final class R {"
      for (t in types) { print "  public static final class " t " {\n" types[t] "  }" }
      print "}"
    }' "$out/R.txt" "$dir/R.txt" > "$target/R.java"
done
