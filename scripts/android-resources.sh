#!/usr/bin/env bash
# The Android steps plain Maven cannot do; run by the pom in generate-sources.
#  1. Unpacks every AAR dependency (Maven puts no AAR on a class path) and copies
#     the classes of its classes.jar and libs/*.jar into target/classes, or into
#     target/test-classes for AARs that only the tests use (androidx.test:monitor).
#     Where two AARs hold the same class, the first in Maven's order wins.
#  2. Runs aapt over the app's res/ and every library's res/, making
#     - R.java for the app package, for each library package whose R.txt is not
#       empty, and for the extra packages given (target/generated-sources/android-r),
#     - target/android/resources.ap_, the binary resources Robolectric loads.
# Reads target/android/aars-main.txt and aars-test.txt, written just before by
# maven-dependency-plugin:build-classpath (':'-separated .aar paths in Maven's
# dependency order; that order is also the resource priority after the app's own).
#
# Usage: android-resources.sh BASEDIR BUILD_DIR LOCAL_REPO
# Environment:
#   ANDROID_EXTRA_PACKAGES   ':'-separated packages of the app's own code, outside
#                            the manifest package, that use R (a custom view's styleable)
#   ANDROID_SKIP_RES_GROUPS  ':'-separated groupId prefixes whose AAR res/ is not given
#                            to aapt (their classes and R classes are still made); for
#                            androidx 1.0.0 next to support 28.0.0, which clash in aapt
#   ANDROID_RES_VERBOSE=1    print the aapt command line
set -euo pipefail

basedir=$1
target=$2
repo=$(readlink -f "$3")
app_extra=${ANDROID_EXTRA_PACKAGES:-}
skip_res_groups=${ANDROID_SKIP_RES_GROUPS:-}
framework_res=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
manifest=$basedir/src/main/AndroidManifest.xml
out=$target/android
gen=$target/generated-sources/android-r

die() { echo "android-resources: ERROR: $*" >&2; exit 1; }

command -v aapt >/dev/null 2>&1 ||
  die "aapt not found. Install it: apt-get install -y aapt android-framework-res"
[ -f "$framework_res" ] ||
  die "$framework_res not found. Install it: apt-get install -y android-framework-res"
command -v unzip >/dev/null 2>&1 || die "unzip not found. Install it: apt-get install -y unzip"
[ -f "$manifest" ] || die "no manifest at $manifest"
[ -f "$out/aars-main.txt" ] && [ -f "$out/aars-test.txt" ] ||
  die "$out/aars-*.txt missing (maven-dependency-plugin build-classpath must run first)"

package_of() { sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -n 1; }

app_package=$(package_of "$manifest")
[ -n "$app_package" ] || die "no package attribute in $manifest"

rm -rf "$out/aar" "$out/classes-main" "$out/classes-test" "$gen" "$out/resources.ap_"
mkdir -p "$out/aar" "$out/classes-main" "$out/classes-test" "$gen" "$target/classes" "$target/test-classes"

IFS=: read -r -a main_aars <<<"$(cat "$out/aars-main.txt")"
IFS=: read -r -a all_aars <<<"$(cat "$out/aars-test.txt")"
IFS=: read -r -a extra <<<"$app_extra"
IFS=: read -r -a skip_groups <<<"$skip_res_groups"

res_args=(-S "$basedir/src/main/res")
asset_args=()
[ -d "$basedir/src/main/assets" ] && asset_args+=(-A "$basedir/src/main/assets")
packages=()

add_package() {
  local p=$1 q
  [ -n "$p" ] && [ "$p" != "$app_package" ] || return 0
  for q in "${packages[@]:-}"; do [ "$q" = "$p" ] && return 0; done
  packages+=("$p")
}

group_of() { # groupId of an artifact file in the local repository
  local rel
  rel=$(readlink -f "$1")
  rel=${rel#"$repo"/}
  rel=$(dirname "$(dirname "$(dirname "$rel")")")
  echo "${rel//\//.}"
}

skip_res() {
  local g s
  g=$(group_of "$1")
  for s in "${skip_groups[@]:-}"; do
    [ -n "$s" ] && [[ "$g" == "$s"* ]] && return 0
  done
  return 1
}

is_main() {
  local m
  for m in "${main_aars[@]:-}"; do [ "$m" = "$1" ] && return 0; done
  return 1
}

n=0
unpack() { # unpack AAR_PATH CLASSES_DIR
  local aar=$1 classes=$2 dir jar
  n=$((n + 1))
  dir=$out/aar/$(printf '%03d' "$n")-$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -n "$jar" -d "$classes"; fi
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && ! skip_res "$aar"; then
    res_args+=(-S "$dir/res")
  fi
  if [ -d "$dir/assets" ] && [ -n "$(ls -A "$dir/assets")" ]; then
    asset_args+=(-A "$dir/assets")
  fi
  # A library whose R.txt lists symbols reads them from <its package>.R at run time.
  if [ -s "$dir/R.txt" ]; then add_package "$(package_of "$dir/AndroidManifest.xml")"; fi
}

for aar in "${main_aars[@]:-}"; do
  if [ -n "$aar" ]; then unpack "$aar" "$out/classes-main"; fi
done
for aar in "${all_aars[@]:-}"; do
  if [ -n "$aar" ] && ! is_main "$aar"; then unpack "$aar" "$out/classes-test"; fi
done
rm -f "$out/classes-main/META-INF/MANIFEST.MF" "$out/classes-test/META-INF/MANIFEST.MF"
# javac and Surefire both have the output directories on their class paths.
cp -a "$out/classes-main/." "$target/classes/"
cp -a "$out/classes-test/." "$target/test-classes/"
for p in "${extra[@]:-}"; do add_package "$p"; done

cmd=(aapt package -f -m --auto-add-overlay
  -M "$manifest"
  -I "$framework_res"
  "${res_args[@]}"
  "${asset_args[@]}"
  -J "$gen"
  -F "$out/resources.ap_")
if [ "${#packages[@]}" -gt 0 ]; then
  cmd+=(--extra-packages "$(IFS=:; echo "${packages[*]}")")
fi

[ -n "${ANDROID_RES_VERBOSE:-}" ] && echo "${cmd[*]}"
if ! "${cmd[@]}" >"$out/aapt.log" 2>&1; then
  cat "$out/aapt.log" >&2
  die "aapt failed: ${cmd[*]}"
fi
