#!/bin/bash
# Unpacks the AAR dependencies (classes into the class path, res/ to aapt),
# makes R with Debian's aapt and writes Robolectric's test_config.properties.
set -e
B="$1"; FRAMEWORK="$2"; ROOT="$(cd "$(dirname "$0")/.." && pwd)"
mkdir -p "$B/classes" "$B/generated-sources/r" "$B/test-config/com/android/tools" "$B/aar"
RES=(); PKGS=()
for aar in "$B"/aars/*.aar; do
    d="$B/aar/$(basename "$aar" .aar)"
    if [ ! -d "$d" ]; then
        mkdir -p "$d" && (cd "$d" && jar xf "$aar")
        [ -f "$d/classes.jar" ] && (cd "$B/classes" && jar xf "$d/classes.jar" && rm -rf META-INF)
    fi
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        RES+=(-S "$d/res")
        PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay ${EXTRA:+--extra-packages "$EXTRA"} \
    -J "$B/generated-sources/r" -M "$ROOT/src/main/AndroidManifest.xml" \
    -S "$ROOT/src/main/res" "${RES[@]}" -A "$ROOT/src/main/assets" \
    -I "$FRAMEWORK" -F "$B/resources.ap_"
cat > "$B/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$B/resources.ap_
android_merged_assets=$ROOT/src/main/assets
android_custom_package=com.lw.modishlauncher2
PROPS
