#!/usr/bin/env python3
"""Copies an AAR's res/ so that Debian's aapt 1 (Android 10) reads it.

usage: normalize_res.py SRC_RES DST_RES FRAMEWORK_RES_APK

- <id name="x"/> becomes <item type="id" name="x"/>;
- format is dropped from <attr name="android:..."/> inside declare-styleable;
- android: attributes, style items and references to framework resources that the
  framework-res.apk (API 29) does not make public are dropped; a newer framework attribute
  of a declare-styleable becomes a stand-in attribute android_<name> (its index field stays).
"""
import os
import re
import shutil
import subprocess
import sys

SRC, DST, FRAMEWORK = sys.argv[1:4]


def framework_names():
    cache = os.path.join(os.path.dirname(DST.rstrip('/')), '.framework-names')
    if os.path.exists(cache):
        return set(open(cache).read().split())
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    names = set(re.findall(r'spec resource 0x\w+ android:(\w+/[\w.]+): flags=0x40000000', out))
    with open(cache, 'w') as f:
        f.write('\n'.join(sorted(names)))
    return names


KNOWN = framework_names()
REF = re.compile(r'[@?](?:\*?android:)(?:(\w+)/)?([\w.]+)')


def known_refs(text):
    """False if text references a framework resource that API 29 lacks."""
    for m in REF.finditer(text):
        kind = m.group(1) or 'attr'
        if kind + '/' + m.group(2) not in KNOWN:
            return False
    return True


def known_attr(name):
    return 'attr/' + name in KNOWN


ATTR = re.compile(r'\s+android:([\w]+)\s*=\s*"([^"]*)"')


def fix_attributes(tag):
    def repl(m):
        if not known_attr(m.group(1)) or not known_refs(m.group(2)):
            return ''
        return m.group(0)
    return ATTR.sub(repl, tag)


def fix_values(text):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    # attributes of the framework referenced inside declare-styleable
    def attr(m):
        name = m.group(1)
        if not known_attr(name):
            # a newer framework attribute: a stand-in of its own keeps the styleable's index
            # field (Styleable_android_name) that the library's code reads
            return '<attr name="android_%s" format="string|reference|color|dimension|boolean|integer|float|fraction"/>' % name
        return '<attr name="android:%s"/>' % name
    text = re.sub(r'<attr\s[^>]*?name="android:(\w+)"[^>]*?/>', attr, text)
    text = re.sub(r'<attr\s[^>]*?name="android:(\w+)"[^>]*?>\s*</attr>', attr, text)
    # style items
    def item(m):
        name, body = m.group(1), m.group(2)
        if name.startswith('android:') and not known_attr(name[8:]):
            return ''
        if not known_refs(body):
            return ''
        return m.group(0)
    text = re.sub(r'<item\s+name="([^"]+)"\s*>(.*?)</item>', item, text, flags=re.S)
    # <macro> and other aapt2-only elements
    text = re.sub(r'<macro\b.*?</macro>', '', text, flags=re.S)
    text = re.sub(r'<(public|java-symbol)\b[^>]*/>', '', text)
    # values that are themselves references to missing framework resources
    def simple(m):
        return m.group(0) if known_refs(m.group(3)) else ''
    text = re.sub(r'<(color|drawable|dimen|string|integer|bool)\s+name="([^"]+)"[^>]*>([^<]*)</\1>', simple, text)
    return text


def fix_xml(text):
    # aapt 1 wants an id declared before a reference to it
    text = text.replace('"@id/', '"@+id/')
    return re.sub(r'<[A-Za-z][^<>]*>', lambda m: fix_attributes(m.group(0)), text)


for root, dirs, files in os.walk(SRC):
    rel = os.path.relpath(root, SRC)
    folder = rel.split(os.sep)[0]
    for name in files:
        src = os.path.join(root, name)
        dst = os.path.join(DST, rel, name)
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        if name.endswith('.xml'):
            text = open(src, encoding='utf-8').read()
            text = fix_values(text) if folder.startswith('values') else fix_xml(text)
            with open(dst, 'w', encoding='utf-8') as f:
                f.write(text)
        else:
            shutil.copyfile(src, dst)
