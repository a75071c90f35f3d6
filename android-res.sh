#!/usr/bin/env bash
# Build step, run by Maven in generate-sources after dependency:copy-dependencies has put the AARs
# in target/aar: unpacks each AAR's classes into target/classes, compiles the app's and the AARs'
# resources with Debian's aapt into target/resources.ap_, and compiles the libraries' R classes.
set -euo pipefail
cd "$(dirname "$0")"
unpacked=target/aar-unpacked
generated=target/generated-r
rm -rf "$unpacked" "$generated"
mkdir -p "$unpacked" "$generated" target/classes
resources=()
packages=()
for aar in target/aar/*.aar; do
    dir="$unpacked/$(basename "$aar" .aar)"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -q -o "$dir/classes.jar" -d target/classes -x 'META-INF/*'
    fi
    if [ -d "$dir/res" ]; then
        # AAPT1 doesn't know AAPT2's <id name=".."/> in values files.
        find "$dir/res" -path '*/values*' -name '*.xml' \
            -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
        resources+=(-S "$dir/res")
    fi
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
# A version change would otherwise leave stale AARs behind for the next build.
rm -f target/aar/*.aar
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${resources[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -J "$generated" -F target/resources.ap_
# The committed R.java is the app's only R.
rm -f "$generated/com/renvenor/flashtrack/R.java"
find "$generated" -name R.java -print0 | xargs -0 javac -nowarn -d target/classes
