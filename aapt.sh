#!/usr/bin/env bash
# Run by Maven (generate-sources) after it copied the AARs to target/aar: unpacks their classes,
# makes R for the app and each library and the resource apk with Debian's aapt, and writes the
# test config through which Robolectric finds that apk and the manifest.
set -euo pipefail
t=$PWD/target
rm -rf "$t/aar/x"
mkdir -p "$t/aar/x" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
packages=() res=()
declare -A seen
for aar in "$t"/aar/main/*.aar "$t"/aar/test/*.aar; do
    d=$t/aar/x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    out=$t/classes
    case $aar in */test/*) out=$t/test-classes ;; esac
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
    done
    [ "$out" = "$t/classes" ] || continue
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    [ -d "$d/res" ] || continue
    # androidx 1.0.0 AARs hold the very res folders of support 28.0.0: aapt takes one of each.
    sum=$(cd "$d/res" && find . -type f -exec sha1sum {} + | sort | sha1sum)
    [ -z "${seen[$sum]:-}" ] && seen[$sum]=1 && res+=(-S "$d/res")
done
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" -F "$t/app.apk"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$t/app.apk" "$PWD/src/main/AndroidManifest.xml" \
    > "$t/test-classes/com/android/tools/test_config.properties"
