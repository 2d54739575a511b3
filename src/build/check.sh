#!/usr/bin/env bash
# Compiles the given sources (and what they use, found through the source path) into a
# private folder, with R made privately, so that several people can check work at once
# without touching target/. Run `mvn generate-sources` once before (it unpacks the AARs).
#   src/build/check.sh path/to/A.java path/to/B.java ...
set -uo pipefail
BASE=$(cd "$(dirname "$0")/../.." && pwd)
cd "$BASE"
OUT=$(mktemp -d /tmp/check.XXXXXX)
trap 'rm -rf "$OUT"' EXIT
[ -f target/cp.txt ] || mvn -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt
RES=(-S src/main/res)
for d in stubs/*/res target/aar/*/res; do [ -d "$d" ] && [ -n "$(ls -A "$d")" ] && RES+=(-S "$d"); done
mkdir -p "$OUT/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${RES[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$OUT/r" \
  --extra-packages "$(cat target/extra-packages.txt)" >"$OUT/aapt.log" 2>&1 \
  || { grep -i error "$OUT/aapt.log" | head -40; echo "aapt failed"; exit 1; }
SP=$OUT/r:src/main/java
for d in stubs/*/; do SP=$SP:$d; done
javac -nowarn -Xmaxerrs 500 -proc:full -d "$OUT/classes" -cp "$(cat target/cp.txt):target/classes" -sourcepath "$SP" "$@" 2>&1 | grep -v '^Note:'
echo "javac exit ${PIPESTATUS[0]}"
