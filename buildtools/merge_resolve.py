#!/usr/bin/env python3
"""During a merge of two work trees: resolve conflicts of import lines line by line (take the side that changed the line), and
not-yet-built.txt three-way: a file stays listed where both sides list it, or where one side added it."""
import subprocess, sys, re
files = subprocess.run(['git', 'diff', '--name-only', '--diff-filter=U'], capture_output=True, text=True).stdout.split()
left = []
for f in files:
    if f == 'not-yet-built.txt':
        ours = set(subprocess.run(['git', 'show', ':2:' + f], capture_output=True, text=True).stdout.split())
        theirs = set(subprocess.run(['git', 'show', ':3:' + f], capture_output=True, text=True).stdout.split())
        base = set(subprocess.run(['git', 'show', ':1:' + f], capture_output=True, text=True).stdout.split())
        res = (base & ours & theirs) | (ours - base) | (theirs - base)
        open(f, 'w').write(''.join(x + '\n' for x in sorted(res)))
        subprocess.run(['git', 'add', f]); continue
    subprocess.run(['git', 'checkout', '--conflict=diff3', '--', f])
    lines = open(f, encoding='utf-8').read().split('\n')
    out = []; i = 0; ok = True
    while i < len(lines):
        if lines[i].startswith('<<<<<<< '):
            j = i + 1; O = []; B = []; T = []
            while not lines[j].startswith('||||||| '): O.append(lines[j]); j += 1
            j += 1
            while lines[j] != '=======': B.append(lines[j]); j += 1
            j += 1
            while not lines[j].startswith('>>>>>>> '): T.append(lines[j]); j += 1
            if not B and f.endswith('AndroidManifest.xml'):   # both sides added components: keep both
                out += O + T
            elif len(O) == len(B) == len(T):
                for o, b, t in zip(O, B, T):
                    if o == b: out.append(t)
                    elif t == b or t == o: out.append(o)
                    else: ok = False; out.append(o)
            else:
                ok = False; out += ['<<<<<<< ours'] + O + ['|||||||'] + B + ['======='] + T + ['>>>>>>> theirs']
            i = j + 1
        else:
            out.append(lines[i]); i += 1
    open(f, 'w', encoding='utf-8').write('\n'.join(out))
    if ok: subprocess.run(['git', 'add', f])
    else: left.append(f)
print('left:', left)
