#!/usr/bin/env bash
# Unpacks every AAR that maven-dependency-plugin copied to TARGET/aars:
#   classes.jar and libs/*.jar  -> TARGET/classes (this module's jar)
#   res/ (normalised for aapt 1) -> TARGET/res/<aar>
#   the manifest's package       -> TARGET/packages.txt (for aapt --extra-packages)
# usage: unpack-aars.sh TARGET FRAMEWORK_RES_APK
set -euo pipefail
target=$1
framework=$2
here=$(cd "$(dirname "$0")" && pwd)
rm -rf "$target/aar" "$target/res"
mkdir -p "$target/aar" "$target/res" "$target/classes"
: > "$target/packages.txt"
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/MANIFEST.MF' 'module-info.class'
  done
  # the support library is here for ARouter's classes only: androidx core holds its resources
  case "$name" in support-*) continue ;; esac
  if [ -s "$dir/R.txt" ] || [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1 >> "$target/packages.txt"
  fi
  if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
    python3 "$here/normalize_res.py" "$dir/res" "$target/res/$name" "$framework"
  fi
done
sort -u -o "$target/packages.txt" "$target/packages.txt"
# as Android's build does (jetifier): ARouter builds its fragment routes as the support library's
# Fragment, which is AndroidX's here
python3 "$here/jetify.py" "$target/classes/com/alibaba/android/arouter"
