#!/usr/bin/env bash
# Makes R.java for the app and every library package, and the resource package that Robolectric loads
# (binary mode, through com/android/tools/test_config.properties). Uses Debian's aapt and framework-res.
# Usage: aapt.sh MANIFEST APP_RES AARS_DIR R_OUT APK_OUT TEST_CONFIG_OUT
set -euo pipefail
manifest=$1 res=$2 aars=$3 rout=$4 apk=$5 config=$6
args=(-S "$res")
packages=()
for dir in "$aars"/*/; do
  [ -f "$dir/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    args+=(-S "$dir/res")
    packages+=("$pkg")
  fi
done
mkdir -p "$rout" "$(dirname "$apk")" "$(dirname "$config")"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" -I /usr/share/android-framework-res/framework-res.apk \
  "${args[@]}" -J "$rout" -F "$apk" --extra-packages "$extra"
cat > "$config" <<EOT
android_merged_manifest=$(realpath "$manifest")
android_resource_apk=$(realpath "$apk")
android_custom_package=com.taltador.saioy.proweat
EOT
