#!/bin/bash
# Called by exec-maven-plugin in generate-sources, after dependency:copy-dependencies
# has copied every aar to $TARGET/aars/<artifactId>.aar.
#  - puts each aar's classes.jar (and libs/*.jar) into $TARGET/classes (javac + surefire see it there)
#  - runs aapt: R.java (app package + every aar package) and the resource apk for Robolectric
set -euo pipefail
BASE=$1 TARGET=$2 AAPT=${3:-aapt} FRAMEWORK=${4:-/usr/share/android-framework-res/framework-res.apk}
AAR=$TARGET/aar
STAMP=$TARGET/aapt.stamp
mkdir -p "$TARGET/classes" "$TARGET/generated-sources/r"

# skip when nothing changed (warm builds)
if [ -f "$STAMP" ] && [ -z "$(find "$BASE/src/main/res" "$BASE/src/main/assets" "$BASE/src/main/AndroidManifest.xml" "$TARGET/aars" "$TARGET/test-aars" -newer "$STAMP" -print -quit)" ]; then
  echo "aapt-gen: up to date"; exit 0
fi

# 0. unzip target/aars/X.aar -> target/aar/X/
rm -rf "$AAR"; mkdir -p "$AAR"
for f in "$TARGET"/aars/*.aar; do
  d="$AAR/$(basename "$f" .aar)"; mkdir -p "$d"; (cd "$d" && jar xf "$f")
done

# 1. library classes
for j in "$AAR"/*/classes.jar "$AAR"/*/libs/*.jar; do
  [ -f "$j" ] || continue
  (cd "$TARGET/classes" && jar xf "$j")
done
rm -rf "$TARGET/classes/META-INF"

# test-scope aars (androidx.test:monitor, espresso-idling-resource): classes only, for surefire
mkdir -p "$TARGET/test-classes"
for f in "$TARGET"/test-aars/*.aar; do
  [ -f "$f" ] || continue
  t=$(mktemp -d); (cd "$t" && jar xf "$f" classes.jar && cd "$TARGET/test-classes" && jar xf "$t/classes.jar"); rm -rf "$t"
done
rm -rf "$TARGET/test-classes/META-INF"

# 2. resources: app res first (highest priority), then every library res dir as overlay
RES=(-S "$BASE/src/main/res")
PKGS=()
for d in "$AAR"/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES+=(-S "${d}res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && PKGS+=("$p")
done
PKGS+=(com.evtevia.evs.evone.webview com.evtevia.evs.sdk.eweb com.evtevia.evs.evone.dialog com.evtevia.evs.evone.location business.com.commonutils)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

set -x
"$AAPT" package -f --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${RES[@]}" \
  --extra-packages "$EXTRA" \
  -m -J "$TARGET/generated-sources/r" \
  -A "$BASE/src/main/assets" \
  -F "$TARGET/resources.ap_"
{ set +x; } 2>/dev/null
touch "$STAMP"
