#!/usr/bin/env bash
# Build step (phase generate-sources): unpacks the AARs
# (classes into target/classes, resources for aapt) and makes R with Debian's aapt.
# Usage: android-resources.sh FRAMEWORK_APK
set -euo pipefail
framework=$1
t=target

mkdir -p "$t/classes" "$t/test-classes" "$t/generated-sources/r" "$t/aars"

res_args=()
packages="com.peltelin.tiehang.driver:com.didi.sdk.foundation.permission:com.didi.sdk.business.modesettings"
packages="$packages:com.didi.sdk.business.orderselector:com.didi.sdk.tools.widgets:com.didi.one.unifylogin.login"
for aar in "$t"/aar-files/*.aar; do
    d="$t/aars/$(basename "$aar" .aar)"
    if [ ! -d "$d" ]; then
        mkdir -p "$d"
        unzip -qo "$aar" classes.jar 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
        for f in "$d"/res/values*/*.xml; do
            [ -f "$f" ] && sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' "$f"
        done
    fi
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$t/classes"
    if [ -d "$d/res" ]; then
        res_args+=(-S "$d/res")
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
    fi
done
for aar in "$t"/aar-test-files/*.aar; do
    [ -f "$t/aar-files/$(basename "$aar")" ] && continue
    unzip -p "$aar" classes.jar > "$t/aars/test-classes.jar" 2>/dev/null || continue
    unzip -qo "$t/aars/test-classes.jar" -d "$t/test-classes"
done

aapt package -f -m --auto-add-overlay -J "$t/generated-sources/r" -M src/main/AndroidManifest.xml \
    -S src/main/res "${res_args[@]}" -A src/main/assets -I "$framework" \
    --extra-packages "$packages" -F "$t/resources.ap_"
