#!/usr/bin/env python3
"""Shrinks the build to what compiles: runs `mvn compile`, adds every file of src/main/java that
has an error to the pom's build.excluded list, and repeats until the build passes.
With --try FILE...: takes those files out of the list first (to bring a part in)."""
import os, re, subprocess, sys
POM = 'pom.xml'
ERR = re.compile(re.escape(os.getcwd()) + r'/target/src/(\S+?\.(?:kt|java))[:\[]')

def read():
    s = open(POM).read()
    m = re.search(r'<build.excluded>(.*?)</build.excluded>', s, re.S)
    return s, m, set(m.group(1).split())

def write(ex):
    s, m, _ = read()
    body = ''.join('\n      ' + f for f in sorted(ex)) + '\n    '
    open(POM, 'w').write(s[:m.start(1)] + body + s[m.end(1):])

args = sys.argv[1:]
if args[:1] == ['--try']:
    _, _, ex = read()
    write(ex - set(args[1:]))
for round in range(60):
    r = subprocess.run(['mvn', '-B', '-o', 'compile'], capture_output=True, text=True)
    out = r.stdout + r.stderr
    if 'BUILD SUCCESS' in out:
        print('build passes;', len(read()[2]), 'files left out'); sys.exit(0)
    bad = {m.group(1) for l in out.splitlines() if l.startswith(('[ERROR]', 'e:')) for m in ERR.finditer(l)}
    bad = {b for b in bad if os.path.exists('src/main/java/' + b)}
    _, _, ex = read()
    new = bad - ex
    if not new:
        print(out[-4000:]); print('errors outside src/main/java'); sys.exit(1)
    print(f'round {round}: {len(new)} more files out', flush=True)
    write(ex | new)
