#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, makes R and the resource package with Debian's aapt
# (the app's resources, the stand-ins' and the AARs'), and puts the AARs' classes into target/classes.
set -euo pipefail
cd "$(dirname "$0")"
T=target; AAR=$T/aar; GEN=$T/generated-sources/r; IDS=$T/aar-ids/res/values
mkdir -p "$GEN" "$IDS" $T/classes $T/tmp $T/test-classes/com/android/tools
stamp=$T/aar/.unpacked
if [ ! -f "$stamp" ]; then
    for d in "$AAR"/*/; do
        (cd "$d" && unzip -qo ./*.aar)
        # aapt v1 wants <item type="id">, and no format on android: attrs that the framework defines.
        for f in "$d"res/values*/*.xml; do
            [ -f "$f" ] || continue
            sed -i -e 's/<id name=/<item type="id" name=/g' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
                -e 's/\(<attr name="android:[^"]*"\) format="[^"]*"/\1/g' "$f"
        done
        for j in "$d"classes.jar "$d"libs/*.jar; do
            [ -f "$j" ] && unzip -qo "$j" -x 'module-info.class' 'META-INF/*' -d $T/classes
        done
    done
    # aapt v1 refuses @id/x before @+id/x across files: declare every id first.
    grep -rhoE '@\+?id/[A-Za-z0-9_]+' "$AAR"/*/res 2>/dev/null | sed 's/.*id\///' | sort -u \
        | awk 'BEGIN{print "<resources>"} {print "<item type=\"id\" name=\"" $0 "\"/>"} END{print "</resources>"}' > "$IDS/ids.xml"
    touch "$stamp"
fi
args=(); pkgs=()
[ -d stubs/libs/res ] && args+=(-S stubs/libs/res)
for d in "$AAR"/*/; do
    [ -d "${d}res" ] && args+=(-S "${d}res")
    if [ -s "${d}R.txt" ]; then
        pkgs+=("$(grep -o 'package="[^"]*"' "${d}AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${args[@]}" -S $T/aar-ids/res \
    -J "$GEN" -F $T/resources.ap_ --extra-packages "$extra"
# Robolectric reads the resource package and manifest from here.
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.selridor.mall
P
