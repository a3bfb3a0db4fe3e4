#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources: aapt-package.sh <basedir> <build dir>
# 1. unpacks each AAR that maven-dependency-plugin copied (target/aar-files, target/aar-test-files)
#    and puts its classes.jar (and libs/*.jar) into target/classes or target/test-classes;
# 2. compiles the app's resources with those of every AAR using Debian's aapt, writing R.java for
#    the app and each AAR package (target/generated-sources/r) and the resource apk that
#    Robolectric loads (target/robolectric/resources.ap_).
set -euo pipefail
base=$1 out=$2
fw=/usr/share/android-framework-res/framework-res.apk
for tool in aapt unzip; do
  command -v $tool >/dev/null || { echo "$0: $tool missing: run scripts/build.sh" >&2; exit 1; }
done
[ -f "$fw" ] || { echo "$0: $fw missing: run scripts/build.sh" >&2; exit 1; }

unpack() { # <dir of .aar files> <unpack root> <class dir>
  mkdir -p "$3"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d="$2/$(basename "$aar" .aar)"
    rm -rf "$d" && mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$3"; fi
    done
  done
  rm -f "$3/META-INF/MANIFEST.MF"
}
unpack "$out/aar-files" "$out/aar" "$out/classes"
unpack "$out/aar-test-files" "$out/aar-test" "$out/test-classes"

args=(-S "$base/src/main/res")   # app first: the first -S wins on a name clash
pkgs=()
for d in "$out"/aar/*; do
  if [ -d "$d/res" ]; then args+=(-S "$d/res"); fi
  # an AAR with a non-empty R.txt has code that reads its own R class: generate one in its package
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
  fi
done
if [ -d "$base/src/main/assets" ]; then args+=(-A "$base/src/main/assets"); fi
# files of the app import R from these two packages as well
pkgs+=(com.chinaums.face.sdk com.example.afinal_master)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
mkdir -p "$out/generated-sources/r" "$out/robolectric"
set -x
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$fw" \
  "${args[@]}" \
  --extra-packages "$extra" \
  -J "$out/generated-sources/r" \
  -F "$out/robolectric/resources.ap_"
