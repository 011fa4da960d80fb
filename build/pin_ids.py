#!/usr/bin/env python3
"""Keeps the numbers of the first commit's R tables for the names that the built code uses.

usage: pin_ids.py OUT_VALUES_XML RES_DIR... -- SOURCE_DIR...
The tables are the first commit's R$id.java, R$color.java and R$drawable.java (under
src/main/java, left out of the build). For each R.id/R.color/R.drawable name that a source file
names and a table holds, it writes <public> with the table's number; an id is declared too, a
colour or drawable only when a resource of that name exists in RES_DIR.
"""
import glob
import os
import re
import sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
out = sys.argv[1]
split = sys.argv.index('--')
res_dirs, src_dirs = sys.argv[2:split], sys.argv[split + 1:]

tables = {}
for path in sorted(glob.glob(os.path.join(ROOT, 'src/main/java/**/R$*.java'), recursive=True)):
    kind = re.search(r'R\$(\w+)\.java$', path).group(1)
    for name, value in re.findall(r'int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', open(path).read()):
        tables.setdefault(kind, {}).setdefault(name, int(value, 0))

used = set()
for src in src_dirs:
    for path in glob.glob(os.path.join(src, '**/*.*'), recursive=True):
        if path.endswith(('.kt', '.java')):
            used.update(re.findall(r'\bR\.(id|color|drawable)\.(\w+)', open(path, encoding='utf-8').read()))

existing = set()
for res in res_dirs:
    for path in glob.glob(os.path.join(res, '*/*')):
        folder = os.path.basename(os.path.dirname(path)).split('-')[0]
        if folder in ('drawable', 'mipmap', 'color'):
            existing.add((folder if folder != 'mipmap' else 'drawable', os.path.basename(path).split('.')[0]))
        elif folder == 'values':
            for kind, name in re.findall(r'<(color|drawable)\s+name="(\w+)"', open(path, encoding='utf-8').read()):
                existing.add((kind, name))

lines, taken = [], {}
for kind, name in sorted(used):
    number = tables.get(kind, {}).get(name)
    if number is None or number in taken:
        continue
    if kind == 'id':
        lines.append('    <item type="id" name="%s"/>' % name)
    elif (kind, name) not in existing:
        continue
    taken[number] = name
    lines.append('    <public type="%s" name="%s" id="0x%08x"/>' % (kind, name, number))

os.makedirs(os.path.dirname(out), exist_ok=True)
with open(out, 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- made by build/pin_ids.py -->\n<resources>\n%s\n</resources>\n' % '\n'.join(lines))
