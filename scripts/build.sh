#!/usr/bin/env bash
# The one command for a clean checkout: installs Debian's aapt, the framework resources it links
# against, and unzip when missing (as root), then runs the Maven build. Extra args go to mvn.
set -euo pipefail
cd "$(dirname "$0")/.."
need=()
command -v aapt >/dev/null || need+=(aapt)
[ -f /usr/share/android-framework-res/framework-res.apk ] || need+=(android-framework-res)
command -v unzip >/dev/null || need+=(unzip)
if [ ${#need[@]} -gt 0 ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq "${need[@]}"
fi
exec mvn -B "${@:-test}"
