#!/usr/bin/env python3
# usage: missing_for.py AREA [n]: missing imported classes (by simple name) that block the area's files
import os, re, sys, collections, subprocess
area = sys.argv[1]; N = int(sys.argv[2]) if len(sys.argv) > 2 else 60
ROOT='src/main/java'
files = [l.split('\t')[0] for l in open('../shared/areas.tsv') if l.rstrip('\n').endswith('\t' + area)]
excl = set(l.strip() for l in open('not-yet-built.txt'))
declared = set()
for r, ds, fs in os.walk(ROOT):
    for f in fs:
        if not f.endswith(('.kt', '.java')): continue
        s = open(os.path.join(r, f), encoding='utf-8').read()
        m = re.search(r'^\s*package\s+([\w.`]+)', s, re.M); pk = m.group(1).replace('`','') if m else ''
        for m in re.finditer(r'(?:class|interface|object)\s+(\w+)', s): declared.add(pk + '.' + m.group(1))
        for m in re.finditer(r'^(?:(?:public|private|internal|inline)\s+)*(?:fun|val|var)\s+(?:<[^>]*>\s*)?(?:[\w.]+\.)?(\w+)', s, re.M): declared.add(pk + '.' + m.group(1))
        for m in re.finditer(r'typealias\s+(\w+)', s): declared.add(pk + '.' + m.group(1))
for r, ds, fs in os.walk('stubs'):
    for f in fs:
        s = open(os.path.join(r, f), encoding='utf-8').read()
        m = re.search(r'^\s*package\s+([\w.]+)', s, re.M); pk = m.group(1) if m else ''
        for m in re.finditer(r'(?:class|interface|object)\s+(\w+)', s): declared.add(pk + '.' + m.group(1))
LIB = re.compile(r'^(android|androidx|java|javax|kotlin|kotlinx|com\.google|io\.reactivex|com\.alibaba|okhttp3|okio|retrofit2|com\.bumptech|com\.airbnb|org\.|com\.chad|com\.drakeet|dagger|com\.jakewharton|com\.squareup|com\.amap)\.')
cnt = collections.Counter(); ex = {}
for p in files:
    rel = p.replace('src/main/java/', '')
    if rel not in excl: continue
    s = open(p, encoding='utf-8').read()
    for m in re.finditer(r'^\s*import\s+([\w.`]+?)(?:\s+as\s+\w+)?\s*;?\s*$', s, re.M):
        fq = m.group(1).replace('`', '')
        if LIB.match(fq) or fq in declared: continue
        parts = fq.split('.')
        # nested import a.b.C.D -> check a.b.C
        if any('.'.join(parts[:i]) in declared for i in range(2, len(parts))): continue
        if fq.endswith('.R') or '.R.' in fq or fq.endswith('Binding') or fq.endswith('BindingImpl'): key = 'generated:' + parts[-1]
        else: key = parts[-1]
        cnt[key] += 1; ex.setdefault(key, set()).add(fq)
for k, n in cnt.most_common(N):
    e = sorted(ex[k]); print(n, k, len(e), ' '.join(e[:3]))
