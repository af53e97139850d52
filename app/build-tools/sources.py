#!/usr/bin/env python3
"""Link the first commit's sources into the build, less the exclusion list.
usage: sources.py SRC_DIR EXCLUDED_TXT OUT_DIR
EXCLUDED_TXT: one path a line, relative to SRC_DIR; a line ending in / excludes a folder; # starts a comment."""
import os, shutil, sys
src, excluded, out = sys.argv[1:4]
src = os.path.abspath(src)
skip, skip_dirs = set(), []
for line in open(excluded, encoding='utf-8'):
    line = line.split('#', 1)[0].strip()
    if not line: continue
    (skip_dirs.append(line) if line.endswith('/') else skip.add(line))
shutil.rmtree(out, ignore_errors=True)
n = 0
for dp, _, fs in os.walk(src):
    for f in fs:
        if not f.endswith(('.java', '.kt')): continue
        rel = os.path.relpath(os.path.join(dp, f), src)
        if rel in skip or any(rel.startswith(d) for d in skip_dirs): continue
        dst = os.path.join(out, rel)
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        os.symlink(os.path.join(dp, f), dst)
        n += 1
print(f'sources: {n} files in the build, {len(skip)} files and {len(skip_dirs)} folders excluded')
