#!/usr/bin/env bash
# Puts the support library AARs' classes on the class paths and runs Debian's aapt over the app's
# resources and the AARs' resources: R.java for the app and each library package, target/resources.ap_,
# and Robolectric's test_config.properties. Run by the pom in generate-sources.
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-x" "$T/generated-sources/aapt"
mkdir -p "$T/aar-x" "$T/classes" "$T/test-classes" "$T/generated-sources/aapt"

res_dirs=()
packages=()
unpack() {  # unpack <aar dir> <classes output>
  for aar in "$1"/*.aar; do
    x="$T/aar-x/$(basename "$aar" .aar)"
    mkdir -p "$x"
    unzip -qo "$aar" -d "$x"
    if [ -f "$x/classes.jar" ]; then
      unzip -qo "$x/classes.jar" -d "$2"
      if [ "$2" = "$T/classes" ]; then
        # The library packages whose classes read their own R.
        for r in $(unzip -p "$x/classes.jar" | grep -aoE '[a-z][a-z0-9_]*(/[a-z][a-z0-9_]*)+/R\$' | sed 's|/R\$||' | sort -u); do
          packages+=("${r//\//.}")
        done
      fi
    fi
    if [ "$2" = "$T/classes" ] && [ -d "$x/res" ]; then res_dirs+=(-S "$x/res"); fi
  done
}
unpack "$T/aar" "$T/classes"
unpack "$T/aar-test" "$T/test-classes"
rm -rf "$T/classes/META-INF" "$T/test-classes/META-INF"

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" \
  -I "$FRAMEWORK" -m -J "$T/generated-sources/aapt" --extra-packages "$extra" -F "$T/resources.ap_"
# The project holds its own Manifest.java and BR.java.
rm -f "$T/generated-sources/aapt/com/elvalia/cmall/Manifest.java" "$T/generated-sources/aapt/com/elvalia/cmall/BR.java"

mkdir -p "$T/test-classes/com/android/tools"
echo "android_resource_apk=$(pwd)/$T/resources.ap_" > "$T/test-classes/com/android/tools/test_config.properties"
