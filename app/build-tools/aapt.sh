#!/bin/bash
# Resources for the app: prepare library res for aapt v1, link everything against API 29's framework-res,
# pin the first commit's ids (gen-public.py, from a first pass), write R.java for the app's four packages and
# every library's R.java, and the resource apk.
# usage: aapt.sh APP_BASEDIR AARS_DIR TARGET_DIR
set -euo pipefail
APP=$1; AARS=$2; T=$3
ROOT=$(cd "$APP/.." && pwd)
FW=/usr/share/android-framework-res/framework-res.apk
OUT=$T/aapt; GEN=$T/generated-sources/r
rm -rf "$OUT" "$GEN"; mkdir -p "$OUT" "$GEN"
python3 "$APP/build-tools/prep-res.py" "$FW" "$AARS" "$OUT/libres"
S=(); while read -r d; do S+=(-S "$d"); done < "$OUT/libres/res-dirs.txt"
# the app's res, with aapt2's forward "@id/" references written as aapt v1 wants them ("@+id/")
mkdir -p "$OUT/appres"; cp -r "$ROOT/src/main/res/." "$OUT/appres/"
find "$OUT/appres" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
PKGS=co.torvalix.lib.common.v2:co.torvalix.user.v2:co.torvalix.user.china
link() {  # $1: extra first res dir (or empty); rest: aapt args
  local first=$1; shift
  local rc=0
  aapt package -f --auto-add-overlay -M "$ROOT/src/main/AndroidManifest.xml" -I "$FW" \
    ${first:+-S "$first"} -S "$OUT/appres" "${S[@]}" "$@" > "$OUT/aapt.log" 2>&1 || rc=$?
  grep -v "has no default translation" "$OUT/aapt.log" || true
  [ $rc -eq 0 ] || { echo "aapt failed ($rc)" >&2; exit $rc; }
}
# pass 1: which resources exist
mkdir -p "$OUT/pass1"
link "" --output-text-symbols "$OUT/pass1" -J "$OUT/pass1"
python3 "$APP/build-tools/gen-public.py" "$ROOT/src/main/java" "$OUT/pass1/R.txt" "$OUT/pinned"
# merged assets (app assets + every AAR's assets), packed into the resource apk: Robolectric reads them there
mkdir -p "$OUT/assets"; [ -d "$ROOT/src/main/assets" ] && cp -r "$ROOT/src/main/assets/." "$OUT/assets/"
find "$AARS" -type d -name assets -prune -exec cp -rn {}/. "$OUT/assets/" \;
# pass 2: the first commit's ids pinned; app res first: with several -S, aapt v1 takes the first definition
link "$OUT/pinned" -m --extra-packages "$PKGS" -J "$GEN" --output-text-symbols "$OUT" -A "$OUT/assets" -F "$OUT/resources.ap_"
PKG=$(grep -o 'package="[^"]*"' "$ROOT/src/main/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
python3 "$APP/build-tools/gen-lib-r.py" "$OUT/R.txt" "$AARS" "$GEN" "$PKG"
echo "aapt: $(du -h "$OUT/resources.ap_" | cut -f1) resource apk, $(find "$GEN" -name R.java | wc -l) R classes"
