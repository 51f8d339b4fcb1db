#!/usr/bin/env python3
"""Rewrite library res/ trees (in place) so Debian's aapt 10 (aapt1) accepts what aapt2-era AARs contain:
  <id name="x"/>                      -> <item type="id" name="x"/>
  <macro name="m">v</macro> + @macro/m -> inlined v (macros removed)
  a repeated <attr name="x"/> inside one <declare-styleable> -> kept once
  <attr format=".." name="android:x"/> in a styleable -> format dropped (aapt1 takes it as a redefinition)
  <attr name="android:lStar"/> in a styleable -> dropped (API 31; gen-lib-r.py maps its index to lStar)
  <dimen name="x">30%</dimen>           -> <item type="dimen" format="fraction" ...> (aapt1 rejects fractions in <dimen>)
  @id/x used before (or without) its @+id/x -> values/aapt1_ids.xml declares it (aapt2 allows forward refs)
usage: aapt1-compat.py RES_DIR..."""
import os, re, sys
dirs = sys.argv[1:]
files = [os.path.join(r, f) for d in dirs for r, _, fs in os.walk(d) for f in fs if f.endswith('.xml')]
macros = {}
texts = {}
for p in files:
    t = open(p, encoding='utf-8').read()
    if os.path.basename(os.path.dirname(p)).startswith('values'):
        for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', t, re.S):
            macros[m.group(1)] = m.group(2).strip()
    texts[p] = t
def resolve(v, depth=0):
    return re.sub(r'@macro/([\w.]+)', lambda m: resolve(macros[m.group(1)], depth + 1) if m.group(1) in macros and depth < 20 else m.group(0), v)
def dedupe_styleable(m):
    seen = set()
    def one(a):
        body = a.group(1)
        nm = re.search(r'name="([^"]+)"', body)
        if not nm: return a.group(0)
        n = nm.group(1)
        if n in seen: return ''
        seen.add(n)
        if n.startswith('android:'):
            return '<attr name="%s"/>' % n
        return a.group(0)
    return re.sub(r'<attr\b([^>]*?)/>', one, m.group(0))
changed = 0
for p, t in texts.items():
    o = t
    if os.path.basename(os.path.dirname(p)).startswith('values'):
        t = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
        t = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', t)
        t = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*(-?[\d.]+%p?)\s*</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
        t = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', t)
        t = re.sub(r'\s*<macro\s+name="[^"]+"\s*>.*?</macro>', '', t, flags=re.S)
        t = re.sub(r'<declare-styleable\b.*?</declare-styleable>', dedupe_styleable, t, flags=re.S)
    if '@macro/' in t:
        t = resolve(t)
    if t != o:
        open(p, 'w', encoding='utf-8').write(t); changed += 1
        texts[p] = t
ids_added = 0
for d in dirs:
    used, declared = set(), set()
    for p, t in texts.items():
        if not p.startswith(d.rstrip('/') + '/'): continue
        used.update(re.findall(r'@\+?id/([\w.]+)', t))
        declared.update(a or b for a, b in re.findall(r'<item\s+(?:type="id"\s+name="([\w.]+)"|name="([\w.]+)"\s+type="id")', t))
    missing = sorted(used - declared)
    if missing:
        os.makedirs(os.path.join(d, 'values'), exist_ok=True)
        with open(os.path.join(d, 'values', 'aapt1_ids.xml'), 'w') as f:
            f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
            f.writelines('    <item type="id" name="%s"/>\n' % n for n in missing)
            f.write('</resources>\n')
        ids_added += len(missing)
print(f"aapt1-compat: {ids_added} ids declared up front")
print(f"aapt1-compat: {len(files)} xml files, {len(macros)} macros inlined, {changed} files rewritten")
