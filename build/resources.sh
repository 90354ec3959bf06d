#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aars: their classes.jar and libs/*.jar onto the
# class path, their res/ linked with the app's by Debian's aapt into R classes and the resource
# package that Robolectric loads.
set -euo pipefail
target=$1
framework=$2
cd "$(dirname "$0")/.."
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r"
res_args=()
packages=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  # Robolectric's own AARs belong to the tests only.
  case "$name" in monitor|espresso-idling-resource) out="$target/test-classes" ;; *) out="$target/classes" ;; esac
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && { unzip -q -o "$jar" -d "$out" || [ $? -eq 11 ]; }
  done
  [ "$out" = "$target/test-classes" ] && continue
  if [ -d "$dir/res" ]; then
    # aapt 10 reads neither <id name="x"/> nor core's android:lStar attribute.
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i \
      -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
      -e '/android:lStar/d' {} +
    res_args+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
extra=$(IFS=:; echo "${packages[*]}")
# Debian's framework-res is API 29's, which lacks the microphone service type (API 30); the
# resource package gets the manifest without it, Robolectric reads the full one.
mkdir -p "$target/aapt"
sed 's/|microphone//' src/main/AndroidManifest.xml > "$target/aapt/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay \
  -M "$target/aapt/AndroidManifest.xml" -S src/main/res "${res_args[@]}" -A src/main/assets \
  -I "$framework" -J "$target/generated-sources/r" --extra-packages "$extra" \
  -F "$target/resources.ap_"
# core's code reads the lStar field of its styleable even though aapt can't link the attribute.
core_r="$target/generated-sources/r/androidx/core/R.java"
if [ -f "$core_r" ] && ! grep -q ColorStateListItem_android_lStar "$core_r"; then
  sed -i 's#\(public static final int ColorStateListItem_android_alpha=[^;]*;\)#\1\n        public static final int ColorStateListItem_android_lStar=3;#' "$core_r"
fi
