#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars (classes onto the class path, res/ and
# assets/ to aapt), then runs Debian's aapt once to make R for the app and every library
# package, and the resource table (target/resources.ap_) that Robolectric loads.
set -eu
cd "$(dirname "$0")/.."
t=target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/aars/unpacked" "$t/merged-assets" "$t/generated-sources/r"
mkdir -p "$t/classes" "$t/test-classes" "$t/merged-assets" "$t/generated-sources/r"
[ -d src/main/assets ] && cp -r src/main/assets/. "$t/merged-assets/"
res_args=(-S src/main/res)
packages=()
for kind in main test; do
  dest="$t/classes"; [ "$kind" = test ] && dest="$t/test-classes"
  for aar in "$t/aars/$kind"/*.aar; do
    [ -e "$aar" ] || continue
    dir="$t/aars/unpacked/$(basename "$aar" .aar)"
    mkdir -p "$dir"
    unzip -qq -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && { unzip -qq -o "$jar" -x 'META-INF/*' -d "$dest" || [ $? -eq 11 ]; }
    done
    [ "$kind" = main ] || continue
    [ -d "$dir/assets" ] && cp -rn "$dir/assets/." "$t/merged-assets/"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      grep -rl '<id name=' "$dir/res" | xargs -r sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' || true
      res_args+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
  done
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  "${res_args[@]}" -A "$t/merged-assets" -J "$t/generated-sources/r" \
  --extra-packages "$extra" -F "$t/resources.ap_"
