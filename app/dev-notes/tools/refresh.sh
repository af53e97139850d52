#!/bin/bash
# After a whole build: refresh the snapshot the helpers' tools use (classes, aapt resources, aars, class paths).
set -e
cd /work/main
bash app/build-tools/snapshot.sh
C=/work/build-cache
rm -rf $C/aapt.new && cp -r app/target/aapt $C/aapt.new && rm -rf $C/aapt && mv $C/aapt.new $C/aapt
rm -rf $C/aars.new && cp -r android-libs/target/aars $C/aars.new && rm -rf $C/aars && mv $C/aars.new $C/aars
date
