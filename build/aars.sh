#!/usr/bin/env bash
# Maven puts no AAR on a class path. For the AARs it lists in target/aars-main.txt and
# target/aars-test.txt, this unpacks classes.jar and libs/*.jar into the class output folders,
# links the app's res (first) with every main AAR's res through aapt into R sources and
# target/resources.ap_, and writes the test_config.properties that Robolectric reads.
# Usage (from pom.xml): bash build/aars.sh FRAMEWORK_RES_APK
set -euo pipefail
framework=$1
base=$PWD
t=$base/target
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=()
packages=()
for scope in main test; do
  out=$t/classes
  [ "$scope" = test ] && out=$t/test-classes
  IFS=: read -ra aars < "$t/aars-$scope.txt" || true
  for aar in "${aars[@]}"; do
    d=$t/aar/$(basename "$aar" .aar)
    [ -d "$d" ] && continue # a main AAR comes again in the test list
    mkdir -p "$d"
    (cd "$d" && jar xf "$aar")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd "$out" && jar xf "$j" && rm -rf META-INF)
    done
    [ "$scope" = main ] || continue
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    if [ -d "$d/res" ]; then
      # aapt 1 does not know the <id name="x"/> shorthand.
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name="\([^"]*\)"[ ]*\/>/<item type="id" name="\1"\/>/g' {} +
      res+=(-S "$d/res")
    fi
  done
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-crunch -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res[@]}" -I "$framework" --extra-packages "$extra" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.renrevan.hotstickers
PROPS
