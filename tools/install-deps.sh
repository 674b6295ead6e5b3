#!/usr/bin/env bash
# Debian packages the build needs: aapt (R and the resource apk), framework-res.apk (aapt's -I) and unzip.
set -e
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null \
   || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq --no-install-recommends aapt android-framework-res unzip >/dev/null
fi
