#!/usr/bin/env bash
# Run by Maven at generate-sources: unpacks the AARs that copy-dependencies left in target/aar (main) and
# target/aar-test (tests only) into the class folders, then runs aapt once to make R and target/resources.ap_,
# and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T="$PWD/target"
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/aar-res"
unpack() { # aar, destination of its classes
  local aar="$1" dest="$2" tmp
  tmp="$T/aar-x/$(basename "$aar" .aar)"
  rm -rf "$tmp"; mkdir -p "$tmp"
  unzip -qo "$aar" -d "$tmp"
  for jar in "$tmp/classes.jar" "$tmp"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
  done
  rm -f "$dest/META-INF/MANIFEST.MF"
  echo "$tmp"
}
RES_ARGS=(); PKGS="com.velbetix.foundationmoudle"
for aar in "$T"/aar/*.aar; do
  dir=$(unpack "$aar" "$T/classes")
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && RES_ARGS+=(-S "$dir/res")
  if [ -f "$dir/classes.jar" ] && [ -f "$dir/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    uses=$(unzip -p "$dir/classes.jar" | grep -a -c "${pkg//.//}/R\\$" || true)
    if [ -n "$pkg" ] && [ "$uses" != 0 ]; then PKGS="$PKGS:$pkg"; fi
  fi
done
for aar in "$T"/aar-test/*.aar; do
  [ -f "$aar" ] && unpack "$aar" "$T/test-classes" >/dev/null
done
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -J "$T/generated-sources/r" --extra-packages "$PKGS" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.velbetix.openplayer
PROPS
