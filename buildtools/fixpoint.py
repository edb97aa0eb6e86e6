#!/usr/bin/env python3
"""Brings files into the build: takes the given files (paths under src/main/java, or a file listing them, or
'area:NAME' from ../shared/areas.tsv) out of not-yet-built.txt, compiles, puts back every file that fails to
compile, and repeats until the rest compiles. Prints what joined the build. Usage: buildtools/fixpoint.py ARG..."""
import re, subprocess, sys, os
LIST = 'not-yet-built.txt'
def read(): return [l.strip() for l in open(LIST) if l.strip()]
def write(xs): open(LIST, 'w').write(''.join(x + '\n' for x in sorted(set(xs))))
want = set()
for a in sys.argv[1:]:
    if a.startswith('area:'):
        for l in open('../shared/areas.tsv'):
            p, ar = l.rstrip('\n').split('\t')
            if ar == a[5:]: want.add(p.replace('src/main/java/', '', 1))
    elif os.path.isfile(a) and not a.endswith(('.kt', '.java')):
        want |= {l.strip().replace('src/main/java/', '', 1) for l in open(a) if l.strip()}
    else: want.add(a.replace('src/main/java/', '', 1))
excluded = set(read())
trying = want & excluded
write(excluded - trying)
for it in range(40):
    r = subprocess.run(['mvn', '-B', '-q', '-o', 'compile'], capture_output=True, text=True)
    out = r.stdout + r.stderr
    bad = set(re.findall(r'target/src-main/([^\s:\]\[]+\.(?:kt|java))', out))
    bad |= {x[:-5] + '.kt' for x in re.findall(r'target/kaptStubs/compile/([^\s:\]\[]+\.java)', out)}
    for fq in re.findall(r'look at \[([\w.$]+)\]', out):   # ARouter's processor names a class, not a file
        base = fq.split('$')[0].replace('.', '/')
        for ext in ('.kt', '.java'):
            if os.path.exists('src/main/java/' + base + ext): bad.add(base + ext)
    if r.returncode == 0: break
    if not bad:
        retries = globals().get('retries', 0) + 1; globals()['retries'] = retries
        if retries <= 2: continue   # kapt's javac sometimes crashes outright on a tree with many errors
        print(out[-3000:]); sys.exit('build fails outside the tried files')
    bad_tried = bad & trying
    if not bad_tried:
        print('\n'.join(sorted(bad))); print(out[-3000:]); sys.exit('errors in files that were already in the build')
    trying -= bad_tried
    write(set(read()) | bad_tried)
    print(f'round {it}: {len(bad_tried)} put back, {len(trying)} still tried', flush=True)
print('joined the build:', len(trying))
for x in sorted(trying): print('  ' + x)
