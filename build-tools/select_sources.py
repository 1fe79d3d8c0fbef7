#!/usr/bin/env python3
"""Lays target/src: a tree of links to every .java/.kt file of src/main/java and stubs/java that
build-tools/left-out.txt does not name. Both compilers read that tree, so the left-out list is the one
place that keeps a file out of the build (a trial build may name another list in $LEFT_OUT). A line of the list is a path from the project root; one
ending in / leaves out a whole folder; '#' starts a comment.
usage: select_sources.py BASEDIR [TARGETDIR]"""
import os, sys, shutil

BASE = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
OUT = os.path.join(os.path.abspath(sys.argv[2]) if len(sys.argv) > 2 else os.path.join(BASE, 'target'), 'src')
ROOTS = ['src/main/java', 'stubs/java']

left = []
for line in open(os.environ.get('LEFT_OUT') or os.path.join(BASE, 'build-tools', 'left-out.txt'), encoding='utf-8'):
    line = line.split('#', 1)[0].strip()
    if line:
        left.append(line)
names = set(left)
folders = tuple(l for l in left if l.endswith('/'))

shutil.rmtree(OUT, ignore_errors=True)
kept = skipped = 0
for root in ROOTS:
    for d, _, files in os.walk(os.path.join(BASE, root)):
        for f in files:
            if not f.endswith(('.java', '.kt')):
                continue
            rel = os.path.relpath(os.path.join(d, f), BASE)
            if rel in names or rel.startswith(folders):
                skipped += 1
                continue
            dest = os.path.join(OUT, os.path.relpath(rel, root))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(os.path.join(BASE, rel), dest)
            kept += 1
missing = [l for l in left if not l.endswith('/') and not os.path.exists(os.path.join(BASE, l))]
if missing:
    sys.exit('left-out.txt names files that do not exist: ' + ' '.join(missing))
print('select_sources: %d files in the build, %d left out' % (kept, skipped))
