#!/usr/bin/env bash
# Starts the app the way its host would (see stubs/host/StartApp): the stand-in web service on
# 127.0.0.1, the app's key_url pointed at it, the launcher activity under Robolectric; then prints
# what the screen shows once the app rests.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
