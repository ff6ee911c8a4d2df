#!/usr/bin/env bash
# Makes R (for the app and every Android library package) and the resource APK that Robolectric reads,
# with Debian's aapt against Debian's framework-res.apk.
set -euo pipefail
cd "$(dirname "$0")/.."
aars=target/aars
out=target/generated-sources/r
mkdir -p "$out" target/classes/com/android/tools
args=(-S src/main/res)
pkgs=()
for d in "$aars"/*/; do
  if [ -d "$d/res" ]; then
    args+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J "$out" -M src/main/AndroidManifest.xml "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" -F target/resources.ap_
cat > target/classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.minotix.citizen
PROPS
