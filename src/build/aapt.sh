#!/usr/bin/env bash
# Links the app's resources with those of its Android libraries (AARs) using Debian's aapt,
# makes R for the app's packages and the libraries' own, puts the AARs' classes on the class
# path and tells Robolectric where the linked resources, manifest and assets are.
# Called by Maven (generate-sources) with the framework-res.apk to link against and the build folder.
set -euo pipefail
FRAMEWORK=${1:-/usr/share/android-framework-res/framework-res.apk}
BASE=$(cd "$(dirname "$0")/../.." && pwd)
T=${2:-$BASE/target}
MAIN=$BASE/src/main
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"

# 1. each AAR unpacked, its classes onto the class path
# SmartRefreshLayout 2 and ARouter are built against the old support library: rewrite them to androidx first
for aar in "$T"/aar-files/io.github.scwang90.*.aar "$T"/aar-files/com.alibaba.arouter-api.aar; do
  [ -f "$aar" ] && ! [ "$aar.jetified" -nt "$aar" ] || continue
  java -cp "$T/jetifier/*" "$BASE/src/build/Jetify.java" "$aar" "$aar.tmp" && mv "$aar.tmp" "$aar"
  sleep 1; touch "$aar.jetified"
done
for aar in "$T"/aar-files/*.aar; do
  dir="$T/aar/$(basename "$aar" .aar)"
  [ "$dir" -nt "$aar" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -qo "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
  # unzip keeps the jars' own dates: make them newer than the stamps below, so they are put on the class path again
  touch "$dir"/classes.jar "$dir"/libs/*.jar 2>/dev/null || true
  # aapt (1) knows ids declared as <item type="id">, not the newer <id> tag
  [ -d "$dir/res/values" ] && sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' "$dir"/res/values/*.xml
done
for jar in "$T"/aar/*/classes.jar "$T"/aar/*/libs/*.jar; do
  [ -f "$jar" ] || continue
  stamp="$T/aar/.unzipped-$(echo "$jar" | md5sum | cut -c1-12)"
  [ "$stamp" -nt "$jar" ] && continue
  unzip -qo "$jar" -x 'META-INF/*' -d "$T/classes"
  touch "$stamp"
done

# 2. R packages: the app's modules and each library that ships resources.
#    (androidx.cardview's R too: see below)
APP_PACKAGES="com.obvibex.oss2 com.evberia.module.weiwo.appshop com.evberia.module.weiwo.base
 com.evberia.module.weiwo.calendar com.evberia.module.weiwo.contacts com.evberia.module.weiwo.debunk
 com.evberia.module.weiwo.live com.evberia.module.weiwo.login com.evberia.module.weiwo.main
 com.evberia.module.weiwo.manager com.evberia.module.weiwo.meeting com.evberia.module.weiwo.mine
 com.evberia.module.weiwo.module_weiwo_voice cn.cytenix.dubhe com.nordezo.ftth.lib
 com.evberia.lib.common cn.com.brivara.lib_camera com.fendetra.dfileselector androidx.databinding
 com.haibin.calendarview com.kunminx.linkage com.alamkanak.weekview"
RES_ARGS=(-S "$MAIN/res")
packages=$APP_PACKAGES
for dir in "$T"/aar/*/; do
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && RES_ARGS+=(-S "$dir/res")
  if [ -f "$dir/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages="$packages $pkg"
  fi
done
for dir in "$BASE"/stubs/*/res; do [ -d "$dir" ] && RES_ARGS+=(-S "$dir"); done
extra=$(echo $packages | tr ' ' '\n' | sort -u | paste -sd: -)
echo "$extra" > "$T/extra-packages.txt"

rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MAIN/AndroidManifest.xml" "${RES_ARGS[@]}" -A "$MAIN/assets" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages "$extra"
# androidx.cardview's R goes straight to the class path: the tree's copy of it (another build's ids)
# is excluded from the compile, and the compiler's excludes would match this one too
javac -nowarn -d "$T/classes" "$T/generated-sources/r/androidx/cardview/R.java"
rm "$T/generated-sources/r/androidx/cardview/R.java"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$MAIN/AndroidManifest.xml
android_merged_assets=$MAIN/assets
android_custom_package=cn.com.brivara.weiwo
PROPS
