#!/usr/bin/env bash
# The start: builds as needed (through scripts/build.sh, which installs what the build needs) and
# runs the start run, src/test/java/.../StartRun.java, in Robolectric: the portal stand-in on a
# free port, the manifest's launcher activity, each screen up to the main screen printed with its
# texts, and the main screen saved as target/start-main.png. Extra args go to mvn.
set -euo pipefail
cd "$(dirname "$0")/.."
exec bash scripts/build.sh -q test -Dtest=StartRun -Dsurefire.failIfNoSpecifiedTests=false "$@"
