#!/usr/bin/env python3
"""Keeps build/left-out.txt to the first commit's files that do not compile.

usage: build/prune.py [--all]
  --all  first puts every file of the first commit back into the build.
Compiles the app module (mvn -o -f app.xml compile) and adds each first-commit file that an
error names to build/left-out.txt, until the build compiles. Stops when an error names a file
that the first commit does not hold (new code must compile).
Needs the parent and libs installed once: mvn -N install && mvn -pl libs install.
"""
import os
import re
import subprocess
import sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(ROOT, 'build', 'left-out.txt')
FIRST = '29f1a4730539d3cc122267aa1b4115b154e17a44'
PREFIX = 'src/main/java/'

first = {p[len(PREFIX):] for p in subprocess.run(
    ['git', 'ls-tree', '-r', '--name-only', FIRST], cwd=ROOT, capture_output=True, text=True,
    check=True).stdout.split() if p.startswith(PREFIX)}


def read():
    if not os.path.exists(LIST):
        return set()
    return {l.strip() for l in open(LIST) if l.strip()}


def write(files):
    with open(LIST, 'w') as f:
        f.write(''.join(p + '\n' for p in sorted(files)))


def class_file(fqn):
    base = fqn.replace('.', '/')
    for ext in ('.kt', '.java'):
        if base + ext in first:
            return base + ext
    return None


if '--all' in sys.argv:
    write(set())

while True:
    out = subprocess.run(['mvn', '-B', '-q', '-o', '-f', 'app.xml', 'compile'], cwd=ROOT,
                         capture_output=True, text=True).stdout
    out = re.sub(r'\x1b\[[0-9;]*m', '', out)
    if 'BUILD FAILURE' not in out and '[ERROR]' not in out:
        print('compiles; left out:', len(read()))
        break
    named = set(re.findall(r'target/src-main/(\S+?\.(?:kt|java))', out))
    for fqn in re.findall(r'class (video\.[\w.]+), unresolved supertypes', out):
        f = class_file(fqn)
        if f:
            named.add(f)
    new = {f for f in named if f not in first}
    stubs = set(re.findall(r'/stubs/java/(\S+?\.(?:kt|java))', out)) | set(re.findall(r'generated-sources/r/(\S+)', out))
    if new or stubs or not named:
        print('\n'.join(l for l in out.splitlines() if '[ERROR]' in l and 'target/src-main' not in l or
                        any(n in l for n in new))[:20000])
        print('errors outside the first commit\'s files:', sorted(new | stubs))
        sys.exit(1)
    files = read() | named
    print('left out +%d -> %d' % (len(named), len(files)), flush=True)
    write(files)
