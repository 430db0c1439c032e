#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks each AAR that the dependency plugin copied, puts its
# classes on the main or test class path, and links the app's res (first, so it wins) with every
# main AAR's res through aapt, which writes R for the app and for each AAR package.
# Usage: link-aars.sh TARGET_DIR FRAMEWORK_RES_APK APK_NAME
set -euo pipefail
t=$1 framework=$2 apk=$3
mkdir -p "$t/classes" "$t/test-classes" "$t/generated-sources/aapt" "$t/aars/unpacked"
res=(-S src/main/res)
pkgs=()
for kind in main test; do
  dest=$t/classes
  [ $kind = test ] && dest=$t/test-classes
  for aar in "$t/aars/$kind"/*.aar; do
    [ -e "$aar" ] || continue
    d=$t/aars/unpacked/$(basename "$aar" .aar)
    rm -rf "$d"
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -d "$dest"
    done
    if [ $kind = main ]; then
      [ -d "$d/res" ] && res+=(-S "$d/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" -I "$framework" \
  -J "$t/generated-sources/aapt" -F "$t/$apk"
