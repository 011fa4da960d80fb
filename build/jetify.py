#!/usr/bin/env python3
"""Points compiled classes at AndroidX where they name the old support library, as Android's
build does for such libraries (jetifier): the names in each class file's constant pool are
rewritten.

usage: jetify.py CLASSES_DIR...
"""
import glob
import os
import struct
import sys

NAMES = {b'android/support/v4/app/Fragment': b'androidx/fragment/app/Fragment'}
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def jetify(data):
    out = bytearray(data[:10])
    count = struct.unpack('>H', data[8:10])[0]
    at, index = 10, 1
    while index < count:
        tag = data[at]
        if tag == 1:
            length = struct.unpack('>H', data[at + 1:at + 3])[0]
            text = data[at + 3:at + 3 + length]
            for old, new in NAMES.items():
                text = text.replace(b'L' + old + b';', b'L' + new + b';')
                if text == old:
                    text = new
            out += bytes([1]) + struct.pack('>H', len(text)) + text
            at += 3 + length
        else:
            out += data[at:at + 1 + SIZES[tag]]
            at += 1 + SIZES[tag]
        index += 2 if tag in (5, 6) else 1
    return bytes(out + data[at:])


for folder in sys.argv[1:]:
    for path in glob.glob(os.path.join(folder, '**/*.class'), recursive=True):
        data = open(path, 'rb').read()
        changed = jetify(data)
        if changed != data:
            open(path, 'wb').write(changed)
