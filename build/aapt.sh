#!/usr/bin/env bash
# Builds the resource table and every R with Debian's aapt 1:
#   TARGET/res-app                  src/main/res with values/public_pins.xml (build/pin_ids.py)
#   TARGET/resources.ap_            the app's resources, for Robolectric
#   TARGET/generated-sources/r      R for the app's packages and each library's package
#   TARGET/test-classes/com/android/tools/test_config.properties   tells Robolectric where they are
# usage: aapt.sh TARGET FRAMEWORK_RES_APK
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
libs="$base/libs/target"
app_packages="com.netease.uikit:com.fyber.fairbid.sdk:com.youth.banner:video.social.comunidad.kalo.core:video.social.comunidad.kalo.group_module:video.social.comunidad.kalo.profile_module:video.social.comunidad.kalo.shortvideo:video.social.comunidad.kalo.videodetail_module"
packages="$app_packages:$(paste -sd: "$libs/packages.txt")"
# the app's res, with the first commit's numbers pinned for the names the built code uses
rm -rf "$target/res-app"
cp -r "$base/src/main/res" "$target/res-app"
res_args=(-S "$target/res-app")
for dir in "$libs"/res/*; do res_args+=(-S "$dir"); done
python3 "$base/build/pin_ids.py" "$target/res-app/values/public_pins.xml" "$base/src/main/res" "$libs"/res/* \
  -- "$target/src-main" "$base/stubs/java"
[ -d "$base/src/main/assets" ] && res_args+=(-A "$base/src/main/assets")
rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -J "$target/generated-sources/r" \
  -M "$base/src/main/AndroidManifest.xml" \
  "${res_args[@]}" \
  --extra-packages "$packages" \
  -I "$framework" \
  -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=video.social.comunidad.kalo
EOF
